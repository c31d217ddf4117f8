/*
 * Maps ten location, door and site paths to classes named by string. Only the place picker route
 * passes an extra object, a location permission interceptor; the other nine use the five-argument
 * form.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class LocationRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        // The interceptor comes from a shared permission package rather than the location screens'
        // own package, and a new instance is made each time register runs.
        registry.addRoute("", "", "/location/place_picker", "com.ui.location.ui.placepicker.PlacePickerActivity", false, new com.privovio.basebusiness.permission.LocationPermissionInterceptor());
        registry.addRoute("", "", "/door", "com.ui.location.ui.door.DoorActivity", false);
        registry.addRoute("", "", "/location/doors", "com.ui.location.ui.doors.DoorsActivity", false);
        registry.addRoute("", "", "/location/site/edit", "com.ui.location.ui.site.edit.SiteEditActivity", false);
        registry.addRoute("", "", "/location/site/floor", "com.ui.location.ui.site.floor.EditFloorActivity", false);
        registry.addRoute("", "", "/location/door/type", "com.ui.location.ui.door.settings.choosetype.ChooseTypeActivity", false);
        registry.addRoute("", "", "/choose_location/search", "com.ui.location.ui.choose.location.search.SearchLocationActivity", false);
        registry.addRoute("", "", "/choose_location/location", "com.ui.location.ui.choose.location.ChooseLocationActivity", false);
        registry.addRoute("", "", "/choose_location/floor", "com.ui.location.ui.choose.floor.ChooseFloorActivity", false);
        registry.addRoute("", "", "/location/site/category", "com.ui.location.ui.category.CategoryActivity", false);
    }

}
