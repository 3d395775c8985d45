package com.nordavel.lijiang.android;

import com.nordavel.lijiang.stubbackend.StubBackend;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import java.io.IOException;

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
            throw new ExceptionInInitializerError(e);
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("com.nordavel.lijiang.stubbackend")
                .build();
    }
}
