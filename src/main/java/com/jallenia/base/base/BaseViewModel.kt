package com.jallenia.base.base

import androidx.lifecycle.ViewModel
import unnamed.Repository

/** Screens without their own view model use this class as it is. */
open class BaseViewModel<R : Repository<*>> : ViewModel()
