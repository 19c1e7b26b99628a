package loong.lib;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilTest {
    @Test
    public void storageIsBlockSizeTimesBlocks() {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 2_000_000, 500, 300);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 200, 100);
        assertEquals(4096L * 2_000_000, SystemUtil.getTotalRom());
        assertEquals(4096L * 300, SystemUtil.getAvailRom());
        assertEquals(4096L * 1000, SystemUtil.getTotalSD());
        assertEquals(4096L * 100, SystemUtil.getAvailSD());
    }

    @Test
    public void basebandVersionComesFromTheSystemProperty() {
        assertEquals("no message", SystemUtil.getBBVer());
        ShadowSystemProperties.override("gsm.version.baseband", "M8994F-2.6.36");
        assertEquals("M8994F-2.6.36", SystemUtil.getBBVer());
    }

    @Test
    public void kernelVersionIsTheOsVersion() {
        assertEquals(System.getProperty("os.version"), SystemUtil.getKernelVer());
    }
}
