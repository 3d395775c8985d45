/*
 * Sets up the Robolectric runner for the app's tests. A static initializer starts StubBackend once
 * per JVM and publishes its base address, so the address is fixed before Robolectric creates any
 * sandbox. createClassLoaderConfig leaves the stub backend package to the parent loader, and
 * getTestLifecycleClass puts Quiet around every test.
 */
package com.nordavel.lijiang.android;

import com.nordavel.lijiang.stubbackend.StubBackend;

import org.junit.runners.model.FrameworkMethod;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.TestLifecycle;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Runs the app under Robolectric against the stub backend: starts the backend once on a free port of 127.0.0.1 and points
 * WebService at it (lijiang.api / lijiang.h5) before any app class loads. The backend stays in the test's own class loader,
 * so tests and every sandbox share one backend state.
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        try {
            String base = StubBackend.start(0);
            System.setProperty("lijiang.api", base);
            System.setProperty("lijiang.h5", base + "/h5");
        } catch (IOException e) {
            // Failing class initialization here means no test on this runner can start without a
            // backend, instead of each one failing later on a missing property.
            throw new ExceptionInInitializerError(e);
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Starts from the default configuration so Robolectric's own rules stay in place, and only
        // adds the stub backend package to those it must not load itself.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.nordavel.lijiang.stubbackend")
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        // Quiet keeps DefaultTestLifecycle's behaviour and adds only the settling step after each
        // test.
        return Quiet.class;
    }

    /**
     * After each test, lets the answers still on their way land while the test's screens are alive, so that none lands
     * in the next test's set-up.
     */
    public static class Quiet extends DefaultTestLifecycle {
        @Override
        public void afterTest(Method method) {
            try {
                Ui.settle();
            } catch (Exception e) {
                // afterTest declares no checked exceptions, so a failure to settle is rethrown
                // unchecked and fails the test that left it.
                throw new IllegalStateException(e);
            }
        }
    }
}
