/*
 * Persists a time string and a code string as a SyncRecord entity; findAll builds an unfiltered
 * query on the shared box and returns every stored row.
 */
package com.ixbenor.tables;

import io.objectbox.annotation.Entity;

import java.util.List;

@Entity
public class ApiStatus extends SyncRecord {
    public String time;
    public String code;

    public ApiStatus() {
    }

    public ApiStatus(String time, String code) {
        this.time = time;
        this.code = code;
    }

    public static List<ApiStatus> findAll() {
        return EntityBoxes.apiStatusBox.query().build()
                .find();
    }

}
