// Stands in for the data binding mapper generated for the library com.cstools.ali, which maps no layout of its own.
package com.cstools.ali;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
