/*
 * native-lib: SplashActivity.isBst() - whether the device is a BlueStacks emulator.
 * It counts the traces that emulator leaves on the device it runs (its shared folder, its
 * packages, its property and module files); any trace found gives a positive result.
 */
#include <jni.h>
#include <unistd.h>

static const char *const BLUESTACKS_TRACES[] = {
    "/data/bluestacks.prop",
    "/data/.bluestacks.prop",
    "/boot/bstmods",
    "/boot/bstsetup.env",
    "/system/xbin/bstk",
    "/system/bin/bstfolder",
    "/system/priv-app/com.bluestacks.bstfolder.apk",
    "/data/data/com.bluestacks.home",
    "/data/data/com.bluestacks.settings",
    "/sdcard/windows/BstSharedFolder",
    "/mnt/windows/BstSharedFolder",
};

JNIEXPORT jint JNICALL
Java_com_cymero_mobile_presentation_splash_SplashActivity_isBst(JNIEnv *env, jobject thiz) {
    (void) env;
    (void) thiz;
    jint found = 0;
    for (size_t i = 0; i < sizeof(BLUESTACKS_TRACES) / sizeof(BLUESTACKS_TRACES[0]); i++) {
        if (access(BLUESTACKS_TRACES[i], F_OK) == 0) {
            found++;
        }
    }
    return found;
}
