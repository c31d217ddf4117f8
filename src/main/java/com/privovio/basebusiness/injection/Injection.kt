package com.privovio.basebusiness.injection

/** A feature part's component holder (getComponent / inject), seen without its component type. */
typealias Injection = com.privovio.basebusiness.di.ComponentProvider<*>
