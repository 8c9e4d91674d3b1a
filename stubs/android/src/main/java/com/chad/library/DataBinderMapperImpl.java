// Stands in for the data binding mapper generated for the library com.chad.library, which maps no layout of its own.
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
