/*
 * Builds the ObjectBox schema for the eight entity types and returns a BoxStoreBuilder that
 * already has each entity's info registered. buildModelBytes encodes every entity and property
 * with a numeric id and a long uid, and the matching info classes must carry the same entity ids
 * and property ids. createModel registers exactly the eight entities that buildModelBytes
 * declares. The last-id markers at the top must track the highest entity id and the highest index
 * id used below.
 */
package com.ixbenor.tables;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Centralized schema model builder.
 */
public class SchemaModel {

    /**
     * Returns the builder unopened, so the caller still builds the store and can change builder
     * options first. The eight info objects registered here correspond one to one with the eight
     * entity blocks in buildModelBytes.
     */
    public static BoxStoreBuilder createModel() {
        // The schema bytes go into the constructor, so they are fixed before any entity info is
        // added.
        BoxStoreBuilder modelBuilder = new BoxStoreBuilder(buildModelBytes());
        modelBuilder.entity(ApiStatusInfo.instance);
        modelBuilder.entity(StatusEntityInfo.INSTANCE);
        modelBuilder.entity(ResponseInfo.INSTANCE);
        modelBuilder.entity(ContactInfo.instance);
        modelBuilder.entity(PaymentInfo.INSTANCE);
        modelBuilder.entity(ConfigInfo.instance);
        modelBuilder.entity(PlanInfo.INSTANCE);
        modelBuilder.entity(ChatInfo.instance);
        return modelBuilder;
    }

    private static byte[] buildModelBytes() {
        ModelBuilder builder = new ModelBuilder();
        // Entity id 14 and this uid are Payment's, the highest entity id among 2, 4, 8, 9, 10, 11,
        // 12 and 14. Adding an entity means raising this pair to the new entity's id and uid.
        builder.lastEntityId(14, 3015260267573232809L);
        // Index id 23 and its uid belong to Payment's uuid index, the highest of the twelve index
        // ids declared below.
        builder.lastIndexId(23, 7517685416085578502L);
        // Zero because no entity declares a relation. Chat's statusId, for example, is a plain
        // long property.
        builder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entity;

        // Entity: ApiStatus (id=12)
        entity = builder.entity("ApiStatus");
        // The lastPropertyId pair repeats the id and uid of this entity's highest property, code
        // with id 9. Every entity block follows the same rule.
        entity.id(12, 6300915180068318275L).lastPropertyId(9, 4289589836106746582L);
        entity.flags(1);
        // Type codes match the field types in the Info classes: 6 long, 9 String, 1 boolean, 5
        // int, 8 double. Flags 129 appear only on the id property of each entity.
        entity.property("id", 6).id(1, 1589965148675948016L).flags(129);
        // Each property with flags 2080 is also the only kind given an indexId, and every entity
        // has one on uuid.
        entity.property("uuid", 9).id(2, 4631554354842112122L).flags(2080).indexId(17, 2479454326139996260L);
        entity.property("synced", 1).id(3, 223577293631338236L).flags(4);
        entity.property("updated", 1).id(4, 8960870180327804466L).flags(4);
        entity.property("createdAt", 9).id(5, 1899709398386426315L);
        entity.property("updatedAt", 9).id(6, 167616175504923191L);
        entity.property("syncedAt", 9).id(7, 2306070185185200313L);
        // ApiStatus stores time as a String rather than a long.
        entity.property("time", 9).id(8, 5957508587968674582L);
        entity.property("code", 9).id(9, 4289589836106746582L);
        entity.entityDone();

        // Entity: Status (id=2)
        entity = builder.entity("Status");
        // Status reaches id 10 without gaps, so lastPropertyId is code's 10.
        entity.id(2, 146954449560797596L).lastPropertyId(10, 4864848227602974930L);
        entity.flags(1);
        entity.property("id", 6).id(1, 7922917737732047515L).flags(129);
        entity.property("uuid", 9).id(2, 8139824016895041380L).flags(2080).indexId(2, 931943522724155242L);
        entity.property("synced", 1).id(3, 5204112800678168799L).flags(4);
        entity.property("updated", 1).id(4, 284184672608396813L).flags(4);
        entity.property("createdAt", 9).id(5, 1993577917211436080L);
        entity.property("updatedAt", 9).id(6, 3819203240014468217L);
        entity.property("syncedAt", 9).id(7, 4188457620723069382L);
        entity.property("resource", 9).id(8, 4112927033159801909L);
        entity.property("name", 9).id(9, 1535893499536063614L);
        entity.property("code", 9).id(10, 4864848227602974930L);
        entity.entityDone();

        // Entity: Response (id=11)
        entity = builder.entity("Response");
        // lastPropertyId is 13 because of topic, even though topic is listed second.
        entity.id(11, 145746355395692540L).lastPropertyId(13, 996767327657215555L);
        entity.flags(1);
        entity.property("id", 6).id(1, 1377500234434656030L).flags(129);
        // Topic carries the same 2080 flags and index as uuid. Its position in this list matches
        // its ordinal 1 in ResponseInfo.
        entity.property("topic", 9).id(13, 996767327657215555L).flags(2080).indexId(21, 3942813485427444547L);
        entity.property("query", 9).id(8, 9068086841863910972L);
        entity.property("message", 9).id(9, 3512258416912316853L);
        // Type 5 with flags 4, the combination also used for Chat's action.
        entity.property("matchType", 5).id(11, 7294515465432745701L).flags(4);
        entity.property("uuid", 9).id(2, 119145856087246492L).flags(2080).indexId(16, 1857285646130856622L);
        entity.property("synced", 1).id(3, 1324773543899809267L).flags(4);
        entity.property("updated", 1).id(4, 5271614224247926815L).flags(4);
        entity.property("createdAt", 9).id(5, 8824832800107507900L);
        entity.property("updatedAt", 9).id(6, 2772174007353567246L);
        entity.property("syncedAt", 9).id(7, 8440181631893105565L);
        entity.entityDone();

        // Entity: Contact (id=4)
        entity = builder.entity("Contact");
        // Contact's ids run 1 to 12 without gaps, ending at contacted.
        entity.id(4, 4142661133740088477L).lastPropertyId(12, 799188243551361332L);
        entity.flags(1);
        entity.property("id", 6).id(1, 3926670828197460510L).flags(129);
        entity.property("uuid", 9).id(2, 2361883262900785945L).flags(2080).indexId(5, 534254942497998833L);
        entity.property("synced", 1).id(3, 8249507160544701188L).flags(4);
        entity.property("updated", 1).id(4, 6885083384230124510L).flags(4);
        entity.property("createdAt", 9).id(5, 8202773800025609342L);
        entity.property("updatedAt", 9).id(6, 753146365182238436L);
        entity.property("syncedAt", 9).id(7, 818783825973725124L);
        entity.property("name", 9).id(8, 3525833268342073035L);
        entity.property("phone", 9).id(9, 7026003534863251179L);
        entity.property("message", 9).id(10, 4355820594007502177L);
        entity.property("email", 9).id(11, 1168133835686154948L);
        // Type 6 like id, so contacted is stored as a long.
        entity.property("contacted", 6).id(12, 799188243551361332L).flags(4);
        entity.entityDone();

        // Entity: Payment (id=14)
        entity = builder.entity("Payment");
        // Payment's block must match PaymentInfo exactly: entity id 14, and property ids 1 to 7
        // followed by 9 to 12.
        entity.id(14, 3015260267573232809L).lastPropertyId(12, 8060025986641872994L);
        entity.flags(1);
        entity.property("id", 6).id(1, 7934233200455693941L).flags(129);
        entity.property("uuid", 9).id(2, 4895011901507840864L).flags(2080).indexId(23, 7517685416085578502L);
        entity.property("synced", 1).id(3, 415803702226383970L).flags(4);
        entity.property("updated", 1).id(4, 4662054110198230954L).flags(4);
        entity.property("createdAt", 9).id(5, 1362578537850383598L);
        entity.property("updatedAt", 9).id(6, 6279222224783648645L);
        entity.property("syncedAt", 9).id(7, 6654571207536103616L);
        entity.property("orderId", 9).id(9, 3161469587848884824L);
        entity.property("productId", 9).id(10, 7636707142223264306L);
        // Stored as a long, matching purchaseTime's long.class in PaymentInfo.
        entity.property("purchaseTime", 6).id(11, 8648674252904482298L).flags(4);
        entity.property("purchaseToken", 9).id(12, 8060025986641872994L);
        entity.entityDone();

        // Entity: Config (id=8)
        entity = builder.entity("Config");
        // Config tops out at property id 9, value.
        entity.id(8, 7987184363645385169L).lastPropertyId(9, 1147856289365091603L);
        entity.flags(1);
        entity.property("id", 6).id(1, 986775312937257019L).flags(129);
        entity.property("uuid", 9).id(2, 8771179891813010275L).flags(2080).indexId(11, 3151796058230094938L);
        entity.property("synced", 1).id(3, 7581189484872651965L).flags(4);
        entity.property("updated", 1).id(4, 4586420175421383465L).flags(4);
        entity.property("createdAt", 9).id(5, 8152509189772987561L);
        entity.property("updatedAt", 9).id(6, 203897155192611175L);
        entity.property("syncedAt", 9).id(7, 8028455472479835331L);
        // Besides uuid, key is the only Config property with the 2080 flags and an index.
        entity.property("key", 9).id(8, 5468229106008743546L).flags(2080).indexId(12, 4254865299967389740L);
        entity.property("value", 9).id(9, 1147856289365091603L);
        entity.entityDone();

        // Entity: Plan (id=9)
        entity = builder.entity("Plan");
        // lastPropertyId is skuid's 13, though price, listed last, has id 9.
        entity.id(9, 4700609215227281029L).lastPropertyId(13, 1959694251630078416L);
        entity.flags(1);
        entity.property("id", 6).id(1, 749155535759853795L).flags(129);
        entity.property("uuid", 9).id(2, 8635172483436616971L).flags(2080).indexId(13, 169110240466876864L);
        entity.property("synced", 1).id(3, 1726550915633564998L).flags(4);
        entity.property("updated", 1).id(4, 2053984887566249599L).flags(4);
        entity.property("createdAt", 9).id(5, 7970318947193461182L);
        entity.property("updatedAt", 9).id(6, 3642590550253304044L);
        entity.property("syncedAt", 9).id(7, 2953378997731024716L);
        // Title and skuid both get the 2080 flags and an index, so Plan has three indexes counting
        // uuid.
        entity.property("title", 9).id(11, 735871110190108036L).flags(2080).indexId(19, 1854071984977439139L);
        entity.property("description", 9).id(12, 8597520992183120423L);
        entity.property("skuid", 9).id(13, 1959694251630078416L).flags(2080).indexId(20, 5659549697790342868L);
        // Type 8 matches double.class for price in PlanInfo.
        entity.property("price", 8).id(9, 6013677786940504742L).flags(4);
        entity.entityDone();

        // Entity: Chat (id=10)
        entity = builder.entity("Chat");
        // Chat has the most properties, 16, all numbered without gaps.
        entity.id(10, 8748668138551106958L).lastPropertyId(16, 4060042059127319163L);
        entity.flags(1);
        entity.property("id", 6).id(1, 8453391805610959763L).flags(129);
        entity.property("uuid", 9).id(2, 4336606825534783220L).flags(2080).indexId(15, 8339207862425068993L);
        entity.property("synced", 1).id(3, 5430582631030703461L).flags(4);
        entity.property("updated", 1).id(4, 586290734560773166L).flags(4);
        entity.property("createdAt", 9).id(5, 3489168694078298739L);
        entity.property("updatedAt", 9).id(6, 4503338001145525041L);
        entity.property("syncedAt", 9).id(7, 7198742452621742583L);
        // A long with flags 4, not a relation, which keeps lastRelationId at 0.
        entity.property("statusId", 6).id(8, 6343903384117113898L).flags(4);
        entity.property("name", 9).id(9, 7129750670305586787L);
        entity.property("phone", 9).id(10, 4830976385383386292L);
        entity.property("message", 9).id(11, 1306099689454259608L);
        entity.property("reply", 9).id(12, 864116375964511301L);
        entity.property("date", 9).id(13, 7076412555661672315L);
        entity.property("action", 5).id(14, 4428088287217164538L).flags(4);
        // ReceivedAt and repliedAt are longs, while date in the same entity is a String.
        entity.property("receivedAt", 6).id(15, 3680650168323709187L).flags(4);
        entity.property("repliedAt", 6).id(16, 4060042059127319163L).flags(4);
        entity.entityDone();

        // Serialises the whole model into the byte array that createModel passes to the
        // BoxStoreBuilder.
        return builder.build();
    }
}
