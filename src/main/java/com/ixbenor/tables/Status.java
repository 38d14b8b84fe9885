/*
 * Stored status record identified in practice by its resource and name. The three-argument
 * constructor looks up an existing record with the same pair and takes over its id, so saving the
 * new object replaces that record instead of adding a duplicate.
 */
package com.ixbenor.tables;

import io.objectbox.annotation.Entity;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

@Entity
public class Status extends SyncRecord {
    public String resource;
    public String name;
    public String code;

    public Status() {
    }

    public Status(String resource, String name, String code) {
        this.resource = resource;
        this.name = name;
        this.code = code;
        Status status = findByResourceAndName(resource, name);
        if (status != null) {
            this.id = status.id;
        }
    }

    public static Status findByResourceAndName(String resource, String name) {
        Query<Status> query = queryBuilder()
                .equal(StatusEntityInfo.resource, resource)
                .equal(StatusEntityInfo.name, name)
                .build();
        Status status = query.findFirst();
        // Closed straight after findFirst so the native query is released; findFirst returns null
        // when nothing matches.
        query.close();
        return status;
    }

    public static io.objectbox.query.QueryBuilder<Status> queryBuilder() {
        return EntityBoxes.statusBox.query();
    }
}
