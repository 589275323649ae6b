/*
 * Stand-in for the game's native library (the Cocos2d-x game is not rebuilt here): it exports the
 * three methods PlanWar declares native, and each prints its name and the item id.
 */
#include <jni.h>
#include <stdio.h>

static void report(const char *name, jint id) {
	printf("%s %d\n", name, (int) id);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_game_qyg_leishennuhuo_PlanWar_BuySccess(JNIEnv *env, jclass cls, jint id) {
	report("BuySccess", id);
}

JNIEXPORT void JNICALL Java_game_qyg_leishennuhuo_PlanWar_BuyCancel(JNIEnv *env, jclass cls, jint id) {
	report("BuyCancel", id);
}

JNIEXPORT void JNICALL Java_game_qyg_leishennuhuo_PlanWar_BuyFailed(JNIEnv *env, jclass cls, jint id) {
	report("BuyFailed", id);
}
