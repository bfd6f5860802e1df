// Stand-in for the Baidu search SDK (a server, not served): an internal type the
// SDK pieces in the tree call, with only those members.
package com.baidu.mapapi.search.a;

public enum a { LanguageTypeChinese, LanguageTypeEnglish }
