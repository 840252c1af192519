/*
 * Contract for a named script action that acts on a WebFragment with any number of string
 * arguments.
 */
package com.taldetor.anjiaFood.ui.common.utils;

import com.taldetor.anjiaFood.ui.common.fragment.WebFragment;

public interface JsHandleUtil {

    void handle(WebFragment mFragment, String... data);

}
