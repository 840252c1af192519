package com.taldetor.base.model;

/**
 * 分页信息
 * Set by ReactivexCompat on the first Meta field of a paged result's data.
 */
public class Meta {
    private int total;
    private int pageOffset;
    private int pageRows;
    private int totalPage;

    public Meta(int total, int pageOffset, int pageRows, int totalPage) {
        this.total = total;
        this.pageOffset = pageOffset;
        this.pageRows = pageRows;
        this.totalPage = totalPage;
    }

    public int getTotal() {
        return total;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public int getPageRows() {
        return pageRows;
    }

    public int getTotalPage() {
        return totalPage;
    }
}
