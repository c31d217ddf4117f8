/* Stand-in for Material Dialogs 0.9.x (com.afollestad.material-dialogs:core; the served 0.9.6.0 is built on android.support and cannot be used): the members the app calls, shown as a plain AlertDialog. */
package com.afollestad.materialdialogs;

public enum DialogAction { POSITIVE, NEUTRAL, NEGATIVE }
