/*
 * Maps twelve access-group, policy, holiday, schedule and VPN assignment paths to classes named by
 * string, with no interceptor objects. Nested paths such as /access_group/create and
 * /access_group/create/select_schedule are separate entries, each naming its own class.
 */
package app.routes;

import app.router.core.uri.RouteRegistry;

public class PolicyRoutes implements app.router.core.uri.RouteRegistrar {

    @Override
    public void register(RouteRegistry registry) {
        registry.addRoute("", "", "/policy/choose", "com.privovio.policy.ui.choosepolicy.ChoosePolicyActivity", false);
        // The assignment path names FirstInPersonAssignmentActivity, while the next path names
        // FirstPersonInActivity. The two strings differ in word order and must be kept exactly as
        // written.
        registry.addRoute("", "", "/access_group/permission/assignment", "com.privovio.policy.ui.permission.assignment.FirstInPersonAssignmentActivity", false);
        registry.addRoute("", "", "/access_group/permission/first_person_in", "com.privovio.policy.ui.permission.firstpersonin.FirstPersonInActivity", false);
        registry.addRoute("", "", "/access_group/holiday/add", "com.privovio.policy.ui.holiday.add.AddHolidayActivity", false);
        registry.addRoute("", "", "/access_group/create", "com.privovio.policy.ui.create.AccessGroupCreateActivity", false);
        registry.addRoute("", "", "/access_group/create/select_schedule", "com.privovio.policy.ui.create.schedule.select.SelectScheduleActivity", false);
        registry.addRoute("", "", "/access_group/detail", "com.privovio.policy.ui.detail.DetailActivity", false);
        registry.addRoute("", "", "/access_group/main", "com.privovio.policy.ui.main.PolicyMainActivity", false);
        // This entry uses a /vpn prefix although its class lives in the policy package.
        registry.addRoute("", "", "/vpn/assign", "com.privovio.policy.ui.assignment.AssignmentActivity", false);
        registry.addRoute("", "", "/access_group/holiday_group/select", "com.privovio.policy.ui.holidaygroup.select.HolidayGroupSelectActivity", false);
        registry.addRoute("", "", "/access_group/holiday_group/detail", "com.privovio.policy.ui.holidaygroup.detail.HolidayGroupDetailActivity", false);
        registry.addRoute("", "", "/access_group/schedule/detail", "com.privovio.policy.ui.schedule.detail.ScheduleDetailActivity", false);
    }

}
