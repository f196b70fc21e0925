package com.quabetra.bensouben;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Each test runs the app under Robolectric against the stub server, started afresh. */
@RunWith(RobolectricTestRunner.class)
public abstract class AbstractAppTest {

    protected StubServer stub;

    @Before
    public void startStub() throws Exception {
        stub = StubServer.start();
    }
}
