/*
 * Static setters that write WhatIDoActivity's package-private type, initial texts and toaster from
 * outside the class. onCreate builds the form from type and the initial texts, so values written
 * after it has run do not change the setup.
 */
package com.privovio.user.ui.jobtitle;

import com.privovio.basebusiness.helpers.ErrorToaster;

public final class WhatIDoActivityFieldSetter {
  public static void setToaster(WhatIDoActivity instance, ErrorToaster toaster) {
    instance.toaster = toaster;
  }

  public static void setInitialCode(WhatIDoActivity instance, String initialCode) {
    instance.initialCode = initialCode;
  }

  public static void setInitialName(WhatIDoActivity instance, String initialName) {
    instance.initialName = initialName;
  }

  public static void setInitialContent(WhatIDoActivity instance, String initialContent) {
    instance.initialContent = initialContent;
  }

  public static void setType(WhatIDoActivity instance, int type) {
    instance.type = type;
  }
}
