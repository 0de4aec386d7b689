/*
 * Describes the ObjectBox database schema in code. Each private build method adds one entity with
 * its properties, ids and uids to a ModelBuilder, getModel runs them all and turns the result into
 * bytes, and builder wraps those bytes in a BoxStoreBuilder together with the matching entity info
 * classes. The ids and uids must stay as they are, since ObjectBox matches entities, properties
 * and indexes against an existing database file by them. A caller gets a BoxStoreBuilder from
 * builder and calls build on it to open the store.
 */
package cz.dalvonia.app.models;

import cz.dalvonia.app.models.persistent.BuyedTicket_;
import cz.dalvonia.app.models.persistent.StaticMap_;
import cz.dalvonia.app.models.persistent.StaticPage_;
import cz.dalvonia.app.models.persistent.Ticket_;
import cz.dalvonia.app.models.persistent.Transaction_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Each property is a name, a type code, a local id with its uid, and optional flags. Property
     * ids here are not contiguous (4, 5 and 7 are absent) and do not follow declaration order:
     * category, declared after categoryName, holds 17, while timeUnit after it holds 13.
     */
    private static void buildEntityBuyedTicket(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder b = modelBuilder.entity("BuyedTicket");
        // The last property id must name the highest property in use: 17, with the same uid as
        // category below.
        b.id(6, 2076170557818642486L).lastPropertyId(17, 4121476443020077005L);
        b.flags(1);
        // The id property uses the same type code and flag 1 in every entity here.
        b.property("id", 6).id(1, 9014808396480362747L).flags(1);
        b.property("timestamp", 6).id(2, 3750221796552009449L).flags(4);
        b.property("transactionId", 9).id(3, 3257877412650208067L);
        b.property("merchandiseID", 9).id(6, 291823067466115544L);
        b.property("agencyName", 9).id(8, 4360949744756091422L);
        b.property("desc", 9).id(9, 1245958521777729049L);
        b.property("time", 5).id(10, 4039155136166507221L).flags(4);
        b.property("price", 7).id(11, 5278015931110699250L).flags(4);
        b.property("categoryName", 9).id(12, 2322637571942220734L);
        b.property("category", 9).id(17, 4121476443020077005L);
        b.property("timeUnit", 9).id(13, 7252532650288187867L);
        b.property("priceName", 9).id(14, 739396405169549683L);
        b.property("timeDelay", 5).id(15, 4265807243629163374L).flags(4);
        b.property("note", 9).id(16, 1573010036287224710L);
        b.entityDone();
    }

    private static void buildEntityStaticMap(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder b = modelBuilder.entity("StaticMap");
        b.id(1, 3553378374593857842L).lastPropertyId(5, 550217143141577753L);
        b.flags(1);
        b.property("id", 6).id(1, 1759413360595648355L).flags(1);
        // Properties given an indexId get their own index, and index ids 1 to 6 are numbered
        // across all entities, not per entity.
        b.property("recID", 9).id(2, 8341632408891136033L).flags(2048).indexId(1, 9137017979676339700L);
        b.property("url", 9).id(3, 2684538317098496856L).flags(2048).indexId(2, 4231114112843905304L);
        b.property("title", 9).id(4, 5122868162132818535L);
        b.property("pubDate", 6).id(5, 550217143141577753L).flags(4);
        b.entityDone();
    }

    private static void buildEntityStaticPage(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder b = modelBuilder.entity("StaticPage");
        b.id(2, 5218242842245874437L).lastPropertyId(8, 7350188329908358733L);
        b.flags(1);
        b.property("id", 6).id(1, 5584278166169289464L).flags(1);
        b.property("imageUrl", 9).id(2, 7011595471024917101L);
        b.property("html", 9).id(3, 2544142304030137616L);
        b.property("pubDate", 6).id(4, 5556904783047035586L).flags(4);
        b.property("title", 9).id(5, 629719383072451267L);
        b.property("description", 9).id(6, 4954285110076620531L);
        b.property("recID", 9).id(7, 8713765313908605214L).flags(2048).indexId(3, 5171344484290540098L);
        b.property("category", 9).id(8, 7350188329908358733L).flags(2048).indexId(4, 756182789409069260L);
        b.entityDone();
    }

    private static void buildEntityTicket(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder b = modelBuilder.entity("Ticket");
        // Last property id 26 matches imageUrl, the highest id used below, though 22 is absent.
        b.id(5, 8994431455646272162L).lastPropertyId(26, 4650624136341372385L);
        b.flags(1);
        // Here the id property has local id 10 while desc has 1, so ids do not depend on role or
        // position.
        b.property("id", 6).id(10, 7558857471949546711L).flags(1);
        b.property("desc", 9).id(1, 9068321221501429740L);
        b.property("time", 5).id(2, 8168344835279418956L).flags(4);
        b.property("type", 9).id(3, 5985985493953603310L);
        b.property("price", 7).id(4, 4466523868115722057L).flags(4);
        b.property("smsText", 9).id(5, 3128493999884976226L);
        b.property("timeUnit", 9).id(6, 7719386375072737217L);
        b.property("priceUnit", 9).id(7, 7511646598994417485L);
        b.property("priceName", 9).id(13, 8924036312311126795L);
        b.property("smsNumber", 9).id(8, 6301493662483951430L);
        b.property("itemID", 9).id(9, 6203322541209911970L).flags(2048).indexId(5, 4640002045960337282L);
        b.property("category", 9).id(11, 4685661302331887000L);
        b.property("categoryName", 9).id(12, 2295245395491298654L);
        b.property("note", 9).id(15, 8382477650501211389L);
        b.property("agencyName", 9).id(16, 8794982303275852996L);
        b.property("species", 9).id(17, 1354739795653808133L);
        b.property("specialDesc", 9).id(18, 7729519892057198704L);
        b.property("specialUrl", 9).id(19, 844634653858529834L);
        b.property("specialTitle", 9).id(20, 9061546738157330867L);
        b.property("specialMerchant", 9).id(21, 3235726801965890934L);
        b.property("specialAdditionalText1", 9).id(24, 6543982636171144339L);
        b.property("specialLocation", 1).id(25, 2292095980411642886L).flags(4);
        b.property("bannerUrl", 9).id(23, 4198777931758336756L);
        b.property("imageUrl", 9).id(26, 4650624136341372385L);
        b.property("timeDelay", 5).id(14, 6108610739943987358L).flags(4);
        b.entityDone();
    }

    private static void buildEntityTransaction(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder b = modelBuilder.entity("Transaction");
        b.id(7, 3080098698715741373L).lastPropertyId(6, 5764982097445967346L);
        b.flags(1);
        b.property("id", 6).id(1, 5504130795759059133L).flags(1);
        // Transaction's timestamp carries index id 6, which is the value passed to lastIndexId in
        // getModel.
        b.property("timestamp", 6).id(2, 1431879724590168251L).flags(12).indexId(6, 381731201814196560L);
        b.property("transactionID", 9).id(3, 5868974446605052449L);
        b.property("desc", 9).id(4, 990956921921779384L);
        b.property("priceName", 9).id(5, 6716441846790367951L);
        b.property("price", 7).id(6, 5764982097445967346L).flags(4);
        b.entityDone();
    }

    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder b = modelBuilder.entity("User");
        b.id(3, 2657045580180933280L).lastPropertyId(15, 4792042034426507608L);
        b.flags(1);
        b.property("id", 6).id(1, 575422392677182896L).flags(1);
        b.property("birth", 5).id(2, 5575819719330569684L).flags(4);
        b.property("email", 9).id(3, 2133094851664080101L);
        b.property("gender", 9).id(4, 6715508499329277555L);
        b.property("mobile", 9).id(5, 2036312799192006058L);
        b.property("profession", 9).id(8, 5460863554314855427L);
        b.property("transportID", 9).id(11, 7986219418384069983L);
        b.property("isicNumber", 9).id(15, 4792042034426507608L);
        b.property("userID", 9).id(12, 4416720831049669522L);
        // recID uses a different type code here than in StaticMap and StaticPage.
        b.property("recID", 5).id(9, 8147577003836424867L).flags(4);
        b.property("sendInvoice", 1).id(13, 7445666251647622110L).flags(4);
        b.entityDone();
    }

    /**
     * Returns the builder without opening a store; the caller still has to build it. Registers the
     * six entity info classes, one for each entity described in getModel.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder modelBuilder = new BoxStoreBuilder(getModel());
        modelBuilder.entity(StaticPage_.__INSTANCE);
        modelBuilder.entity(BuyedTicket_.__INSTANCE);
        modelBuilder.entity(StaticMap_.__INSTANCE);
        modelBuilder.entity(Ticket_.__INSTANCE);
        modelBuilder.entity(Transaction_.__INSTANCE);
        modelBuilder.entity(User_.__INSTANCE);
        return modelBuilder;
    }

    /**
     * Entities are added in an order unrelated to their ids: StaticPage, with id 2, comes before
     * BuyedTicket, with id 6.
     */
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // These must equal the highest ids in the model: entity 7 is Transaction, index 6 is its
        // timestamp index, and relation 0 means no relations exist.
        modelBuilder.lastEntityId(7, 3080098698715741373L);
        modelBuilder.lastIndexId(6, 381731201814196560L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityStaticPage(modelBuilder);
        buildEntityBuyedTicket(modelBuilder);
        buildEntityStaticMap(modelBuilder);
        buildEntityTicket(modelBuilder);
        buildEntityTransaction(modelBuilder);
        buildEntityUser(modelBuilder);
        // Serializes the finished model into the bytes that BoxStoreBuilder takes.
        return modelBuilder.build();
    }
}
