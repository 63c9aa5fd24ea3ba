/*
 * Stand-in for the app's missing JNI library "native-lib" (libnative-lib.so), which is not in the
 * project. The real library holds two values (the Cognito identity pool id and the SNS platform
 * application ARN); they are not known here and are not reproduced. This stand-in answers each of
 * the two native calls with a setting: the JVM system property named below, or "" when unset.
 * Built with the machine's gcc during the Maven build (pom.xml), for x86 and Arm alike.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get,
                                                    (*env)->NewStringUTF(env, name),
                                                    (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL
Java_com_jalraren_android_di_module_ApiModule_awsCognitoIdentityPoolId(JNIEnv *env, jobject self) {
    return property(env, "scn.aws.identityPoolId");
}

JNIEXPORT jstring JNICALL
Java_com_jalraren_android_repository_cloud_CloudRepositoryImpl_gcmProjectArn(JNIEnv *env, jobject self) {
    return property(env, "scn.aws.platformApplicationArn");
}
