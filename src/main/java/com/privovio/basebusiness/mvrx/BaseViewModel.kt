package com.privovio.basebusiness.mvrx

/** The MvRx view model base (executeObservableWithToast ...) under the name its callers import. */
typealias BaseViewModel<S> = com.privovio.basebusiness.viewmodel.BaseViewModel<S>
