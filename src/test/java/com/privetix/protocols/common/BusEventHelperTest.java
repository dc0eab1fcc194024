package com.privetix.protocols.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.privetix.protocol.paidashi.data.PaiWorkData;
import com.privetix.protocol.paidashi.event.FunctionEvent;
import com.privetix.protocol.paidashi.event.OpenUrlEvent;
import com.privetix.protocols.event.BusEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class BusEventHelperTest {

    /** Loads its own copy of the protocol classes, as the host's class loader does. */
    static class HostLoader extends ClassLoader {
        HostLoader(ClassLoader parent) {
            super(parent);
        }

        @Override
        protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (!name.startsWith("com.privetix.protocol")) {
                return super.loadClass(name, resolve);
            }
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    c = defineClass(name, out.toByteArray(), 0, out.size());
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
            return c;
        }
    }

    @Test
    public void clonesHostEventWithItsDataIntoAddonLoader() throws Exception {
        ClassLoader addon = BusEventHelperTest.class.getClassLoader();
        ClassLoader host = new HostLoader(addon);
        Class<?> hostWork = host.loadClass(PaiWorkData.class.getName());
        Object work = hostWork.getConstructor(String.class, String.class, String.class, String.class, String.class, String.class)
                .newInstance("share", "My work", "http://example.com/w/1", "/sdcard/v.mp4", "/sdcard/p.jpg", "video");
        Object open = host.loadClass(OpenUrlEvent.class.getName()).getConstructor(String.class, String.class, hostWork)
                .newInstance("open", "token-1", work);
        Object function = host.loadClass(FunctionEvent.class.getName()).getConstructor(String.class, int.class)
                .newInstance(FunctionEvent.AD_TYPE, 3);

        assertFalse(open instanceof BusEvent);
        assertTrue(BusEventHelper.isBusEvent(open, addon));
        assertFalse(BusEventHelper.isBusEvent("open", addon));

        OpenUrlEvent openCopy = (OpenUrlEvent) BusEventHelper.cloneBusEvent(open, addon);
        assertEquals("open", openCopy.getType());
        assertEquals("token-1", openCopy.getToken());
        assertNotSame(work, openCopy.getData());
        assertEquals("My work", openCopy.getData().title);
        assertEquals("/sdcard/v.mp4", openCopy.getData().videoPath);

        BusEvent functionCopy = BusEventHelper.cloneBusEvent(function, addon);
        assertTrue(functionCopy instanceof FunctionEvent);
        assertEquals(FunctionEvent.AD_TYPE, functionCopy.getType());
        assertEquals(3, functionCopy.getData());
    }
}
