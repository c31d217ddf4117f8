package stubs.backend;

import com.privovio.basebusiness.DomainConstants;

import org.junit.rules.ExternalResource;

/**
 * Test rule for the backend stand-in (stubs/backend): starts a BackendServer on a free loopback
 * port with the accounts given, points the app at it through its setting
 * (DomainConstants.CUSTOM_GATEWAY_SETTING), and afterwards stops it and puts the setting back.
 *
 * <pre>
 * &#64;Rule public final StandInRule backend = new StandInRule("ann@example.com:a-password");
 * </pre>
 */
public final class StandInRule extends ExternalResource {

    private final String accounts;
    private final String workspace;
    private BackendServer server;
    private String previousSetting;

    /** Accounts as "EMAIL:PASSWORD[:ATTR+ATTR]", comma separated; workspace "stub". */
    public StandInRule(String accounts) {
        this(accounts, "stub");
    }

    public StandInRule(String accounts, String workspace) {
        this.accounts = accounts;
        this.workspace = workspace;
    }

    @Override
    protected void before() throws Throwable {
        server = new BackendServer(Accounts.parse(accounts, workspace)).start();
        previousSetting = System.getProperty(DomainConstants.CUSTOM_GATEWAY_SETTING);
        System.setProperty(DomainConstants.CUSTOM_GATEWAY_SETTING, server.baseUrl());
    }

    @Override
    protected void after() {
        if (previousSetting == null) {
            System.clearProperty(DomainConstants.CUSTOM_GATEWAY_SETTING);
        } else {
            System.setProperty(DomainConstants.CUSTOM_GATEWAY_SETTING, previousSetting);
        }
        server.stop();
    }

    public BackendServer server() {
        return server;
    }

    public String workspace() {
        return workspace;
    }
}
