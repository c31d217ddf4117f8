/*
 * Static setters that each write one argument into one field of SelectDevicesFragment; the method
 * names do not name the fields. Each call overwrites the earlier value.
 */
package com.privovio.identification.ui.register.device;

import com.privovio.identification.data.IdentificationRepository;
import com.privovio.identification.prefs.IdentificationPrefs;

public final class DeviceFieldInjector {
  public static void setFlagS(SelectDevicesFragment instance, boolean flag) {
    instance.fromLocal = flag;
  }

  public static void setController(SelectDevicesFragment instance,
      SelectDevicesController controller) {
    instance.controller = controller;
  }

  /**
   * Unlike the two other flag setters, this one takes a boxed Boolean, so a null can be passed in.
   */
  public static void setFlagO(SelectDevicesFragment instance, Boolean flag) {
    instance.fromAddVisitor = flag;
  }

  public static void setRepository(SelectDevicesFragment instance,
      IdentificationRepository repository) {
    instance.identificationRepository = repository;
  }

  public static void setStringT(SelectDevicesFragment instance, String from) {
    instance.isFrom = from;
  }

  public static void setFlagU(SelectDevicesFragment instance, boolean flag) {
    instance.onlyReturnNfcInfo = flag;
  }

  public static void setHelper(SelectDevicesFragment instance, IdentificationPrefs helper) {
    instance.preference = helper;
  }

  /**
   * The suffixes map to fields as follows: R sets workerAvatar, Q firstName, N workerId, P
   * lastName and T isFrom. The parameter names do not follow the fields.
   */
  public static void setStringR(SelectDevicesFragment instance, String avatar) {
    instance.workerAvatar = avatar;
  }

  public static void setStringQ(SelectDevicesFragment instance, String name) {
    instance.firstName = name;
  }

  public static void setStringN(SelectDevicesFragment instance, String name) {
    instance.workerId = name;
  }

  public static void setStringP(SelectDevicesFragment instance, String name) {
    instance.lastName = name;
  }
}
