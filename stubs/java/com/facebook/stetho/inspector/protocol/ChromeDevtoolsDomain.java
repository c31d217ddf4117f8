// Stand-in for com.facebook.stetho:stetho (not served here): marker of an inspector module.
package com.facebook.stetho.inspector.protocol;

public interface ChromeDevtoolsDomain {
}
