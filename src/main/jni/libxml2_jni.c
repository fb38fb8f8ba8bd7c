/* The native side of com.xml.libxml2.LibXml2Jni, on libxml2's HTML parser. */
#include <jni.h>
#include <string.h>
#include <libxml/HTMLparser.h>

/* Whether an element named name (without case), with the text value unless that is NULL,
 * is node, a sibling after it or below them. */
static int find(xmlNode *node, const char *name, const char *value) {
    for (; node; node = node->next) {
        if (node->type == XML_ELEMENT_NODE && !xmlStrcasecmp(node->name, (const xmlChar *) name)) {
            xmlChar *text = value ? xmlNodeGetContent(node) : NULL;
            int same = !value || (text && !strcmp((const char *) text, value));
            xmlFree(text);
            if (same)
                return 1;
        }
        if (find(node->children, name, value))
            return 1;
    }
    return 0;
}

static jboolean check(JNIEnv *env, jstring path, jstring name, jstring value) {
    const char *file = (*env)->GetStringUTFChars(env, path, NULL);
    const char *node = (*env)->GetStringUTFChars(env, name, NULL);
    const char *text = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
    htmlDocPtr doc = htmlReadFile(file, NULL, HTML_PARSE_NOERROR | HTML_PARSE_NOWARNING | HTML_PARSE_NONET);
    int found = doc && find(xmlDocGetRootElement(doc), node, text);
    xmlFreeDoc(doc);
    (*env)->ReleaseStringUTFChars(env, path, file);
    (*env)->ReleaseStringUTFChars(env, name, node);
    if (value)
        (*env)->ReleaseStringUTFChars(env, value, text);
    return found;
}

JNIEXPORT jboolean JNICALL Java_com_xml_libxml2_LibXml2Jni_getIsHtmlNodeExists(
        JNIEnv *env, jclass cls, jstring path, jstring name) {
    return check(env, path, name, NULL);
}

JNIEXPORT jboolean JNICALL Java_com_xml_libxml2_LibXml2Jni_getIsHtmlNodeWithValueExists(
        JNIEnv *env, jclass cls, jstring path, jstring name, jstring value) {
    return check(env, path, name, value);
}
