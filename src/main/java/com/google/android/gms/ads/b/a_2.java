/*
 * Interface exposing targeting data: birthday, gender code, keyword set and testing flag.
 */
package com.google.android.gms.ads.b;

import java.util.Date;
import java.util.Set;

public interface a_2 {
    Date getBirthday();

    int getGender();

    Set<String> getKeywords();

    boolean isTesting();
}
