/*
 * Maps five visitor paths (records, timezone choice, list, detail and NFC credential choice) to
 * classes named by string, with no interceptor objects.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class VisitorRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/visitor/record", "com.privovio.visitor.ui.record.list.RecordListActivity", false);
        registry.addRoute("", "", "/visitor/choose_timezone", "com.privovio.visitor.ui.select.SelectTimeZoneActivity", false);
        registry.addRoute("", "", "/visitor/list", "com.privovio.visitor.ui.list.VisitorListActivity", false);
        registry.addRoute("", "", "/visitor/detail", "com.privovio.visitor.ui.detail.VisitorDetailActivity", false);
        // The NFC choice class sits under a credential.nfc package within the visitor screens.
        registry.addRoute("", "", "/visitor/choose_nfc", "com.privovio.visitor.ui.credential.nfc.ChooseNfcActivity", false);
    }

}
