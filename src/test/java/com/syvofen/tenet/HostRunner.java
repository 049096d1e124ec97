/*
 * Runs each test class under Robolectric with one StandInServer for the whole JVM. The first
 * runner built starts the server and puts its URL in the system property tenet.baseUrl before any
 * application starts. createClassLoaderConfig keeps the server package, Gson and this class out of
 * Robolectric's instrumenting loader, so tests and app code share one static server and its State.
 */
package com.syvofen.tenet;

import com.syvofen.tenet.server.StandInServer;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The host's part for the launcher and the tests: before Robolectric creates the application it
 * starts the backend's stand-in server (stubs/server) on 127.0.0.1 and points the app's base URL at
 * it, so no run reaches a host the code names. The server's classes are shared with the sandbox, so
 * a test sees the same server state the app talks to.
 */
public class HostRunner extends RobolectricTestRunner {

    /**
     * The server is static and shared by every runner; it stays null until startServer first
     * succeeds.
     */
    private static StandInServer server;

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startServer();
    }

    /**
     * The method is synchronized so runners built in parallel start only one server; later calls
     * return at once. An IOException from start is rethrown unchecked, which fails the runner's
     * construction.
     */
    static synchronized void startServer() {
        if (server == null) {
            try {
                server = StandInServer.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("tenet.baseUrl", server.url());
        }
    }

    /** The running stand-in server. */
    public static StandInServer server() {
        return server;
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Packages left unacquired are loaded by the parent class loader, so their statics are the
        // same inside and outside the sandbox.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.syvofen.tenet.server")
                .doNotAcquirePackage("com.google.gson")
                .doNotAcquireClass(HostRunner.class.getName())
                .build();
    }
}
