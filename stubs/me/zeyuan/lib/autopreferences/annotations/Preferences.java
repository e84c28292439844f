// Stand-in for AutoPreferences' @Preferences annotation, written for this project (the library is
// not served). It marks an interface whose fields name the keys of one preferences file; no
// accessor is generated here: prefs.PhoneUtils and privacy.PrivacyPolicyHelper read those files.
package me.zeyuan.lib.autopreferences.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Preferences {
    String value() default "";
}
