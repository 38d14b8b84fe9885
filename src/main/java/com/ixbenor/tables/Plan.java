/*
 * Stores a plan's title, description, skuid and price, which defaults to 0, in the shared plan
 * box; findAll returns every row through an unfiltered query.
 */
package com.ixbenor.tables;

import io.objectbox.annotation.Entity;

import java.util.List;

@Entity
public class Plan extends SyncRecord {
    public String title;
    public String description;
    public double price = 0;
    public String skuid;

    public Plan() {
    }

    public Plan(String title, String description, String skuid, double price) {
        this.title = title;
        this.description = description;
        this.skuid = skuid;
        this.price = price;
    }

    public static List<Plan> findAll() {
        return EntityBoxes.planBox.query().build()
                .find();
    }

    public void save() {
        // Inserts when id is 0; otherwise it overwrites the row with that id.
        EntityBoxes.planBox.put(this);
    }

}
