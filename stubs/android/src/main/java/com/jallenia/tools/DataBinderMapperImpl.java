// Stands in for the data binding mapper generated for the library com.jallenia.tools, which maps no layout of its own.
package com.jallenia.tools;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
