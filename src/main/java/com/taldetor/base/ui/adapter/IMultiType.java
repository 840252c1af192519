/*
 * Reports an item's view type as an int for lists that mix layouts.
 */
package com.taldetor.base.ui.adapter;

public interface IMultiType {
    int getType();
}
