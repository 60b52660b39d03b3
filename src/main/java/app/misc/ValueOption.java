/*
 * Annotation with a required int priority and a mode defaulting to DEFAULT.
 */
package app.misc;

public @interface ValueOption {
    int priority();

    ValueAnnotationEnum mode() default ValueAnnotationEnum.DEFAULT;
}
