package loong;

import java.lang.reflect.Field;

import loong.lib.AppUtil;
import loong.notify.NoticeMgr;
import loong.notify.NotifyReceiver;

/** The app's statics outlive a Robolectric test: each test starts from a clean state. */
public final class CleanState {
    public static void reset() throws ReflectiveOperationException {
        set(AppUtil.class, "cur", null);
        set(NoticeMgr.class, "map", null);
        set(NotifyReceiver.class, "isRestart", false);
    }

    private static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
