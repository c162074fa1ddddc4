/*
 * Provides the private message repository by building a new PmApi on each call.
 */
package com.raldania.gongchengbing.pm;

import com.raldania.gongchengbing.pm.model.PmApi;
import com.raldania.gongchengbing.pm.model.PmRepo;

public class PmIndex {

    public static PmRepo getPmRepo() {
        return new PmApi();
    }

}
