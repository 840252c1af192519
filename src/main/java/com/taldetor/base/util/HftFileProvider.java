package com.taldetor.base.util;

import androidx.core.content.FileProvider;

//使用FileProvider组件提供的ContentProvider的子类FileProvider，
// 来帮助你配置你的应用程序组件Activity与其它应用程序之间共享文件，因为FileProvider类默认已经帮你做好了这方面的应用。
public class HftFileProvider extends FileProvider {
}
