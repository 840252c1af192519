package com.taldetor.base.net.api;

/**
 * 分配狗对外接口
 *
 */

public interface LinkService {
}
