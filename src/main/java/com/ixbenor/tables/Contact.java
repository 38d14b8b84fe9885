/*
 * Stores contacts in the shared contact box and treats phone as the identity. Both value
 * constructors look up the first contact with the same phone and adopt its id. A later save or
 * saveAll then overwrites that row instead of inserting a duplicate.
 */
package com.ixbenor.tables;

import io.objectbox.Property;
import io.objectbox.annotation.Entity;

import java.util.List;

@Entity
public class Contact extends SyncRecord {
    public String name;
    public String phone = "";
    public String message = "";
    public String email = "";
    public long contacted = 0;


    public Contact() {
    }

    public Contact(String name, String phone) {
        this.name = name;
        this.phone = phone;

        // Runs a query during construction but writes nothing; when no contact matches, id stays
        // unchanged.
        Contact contact = Contact.findFirstBy(ContactInfo.phoneProperty, phone);

        if (contact != null)
            this.id = contact.id;

    }

    public Contact(String name, String phone, String email) {
        this.name = name;
        this.phone = phone;
        this.email = email;

        Contact contact = Contact.findFirstBy(ContactInfo.phoneProperty, phone);

        if (contact != null)
            this.id = contact.id;

    }

    public static Contact findFirstBy(Property<Contact> property, String value) {
        return EntityBoxes.contactBox.query().equal(property, value)
                .build()
                .findFirst();
    }

    public static List<Contact> findAllBy(Property<Contact> property, boolean value) {
        return EntityBoxes.contactBox.query().equal(property, value)
                .build()
                .find();
    }

    public static void saveAll(List<Contact> contacts){
        // Puts the whole list in one box call; entries with id 0 become new rows.
        EntityBoxes.contactBox.put(contacts);
    }
    public void save() {
        EntityBoxes.contactBox.put(this);
    }


}
