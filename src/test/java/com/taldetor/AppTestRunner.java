package com.taldetor;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs each test in a sandbox of its own. The app keeps process-wide state in static fields
 * (FlutterNativeCaller builds its handlers once from the first App, PageRouter remembers the
 * engine), so a test that starts the app must not meet the App of an earlier test, as a process
 * on a device never does.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedPackage("sandbox." + method.getDeclaringClass().getName() + "." + method.getName())
                .build();
    }
}
