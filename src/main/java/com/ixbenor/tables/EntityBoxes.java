/*
 * Holds one static ObjectBox Box for each stored entity type, all opened from the store that App
 * exposes, and fills first-run data into two of them. The Box fields are filled when the class is
 * first loaded, so every later call here reuses the same Box objects. seedDefaults is the entry
 * point for seeding: it writes the three plan tiers only into an empty plan table, and it replays
 * the built-in response lines whenever fewer than 50 responses are stored.
 */
package com.ixbenor.tables;

import com.ixbenor.app.App;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public class EntityBoxes {

    /**
     * Asks App for the store on every call and keeps nothing here, so the store App returns at
     * class-load time is the one every Box below is bound to.
     */
    public static BoxStore getStore() {
        return App.getBoxStore();
    }

    /**
     * The Box fields are set in textual order the first time EntityBoxes is touched, so
     * App.getBoxStore() must already return a usable store at that moment, or the class cannot
     * initialise.
     */
    public static Box<ApiStatus> apiStatusBox = getStore().boxFor(ApiStatus.class);
    public static Box<Chat> chatBox = getStore().boxFor(Chat.class);
    public static Box<Config> configBox = getStore().boxFor(Config.class);
    public static Box<Contact> contactBox = getStore().boxFor(Contact.class);
    public static Box<Response> responseBox = getStore().boxFor(Response.class);
    public static Box<Payment> paymentBox = getStore().boxFor(Payment.class);
    public static Box<Plan> planBox = getStore().boxFor(Plan.class);
    public static Box<Status> statusBox = getStore().boxFor(Status.class);

    public static void seedDefaults() {
        // Plans are written only when the table has no rows at all, so on a later start with any
        // plan present none of the three tiers is added again or refreshed.
        if(isPlanTableEmpty()) {
            // The tiers cost 10.0, 50.0 and 100.0, and each tier's description repeats the
            // previous tier's features with one more added.
            Plan plan1 = new Plan("PRO", "Unlimited Auto Responses", "smartflow.pro", 10.0);
            plan1.save();

            Plan plan2 = new Plan("BUSINESS", "Unlimited Auto Responses + Advanced Pattern Matching", "smartflow.business", 50.0);
            plan2.save();

            Plan plan3 = new Plan("ENTERPRISE", "Unlimited Auto Responses + Advanced Pattern Matching + API Integration", "smartflow.enterprise", 100.0);
            plan3.save();

        }
        // The threshold of 50 equals the number of importLine calls in seedResponses. While fewer
        // than 50 responses are stored, the whole list runs again on every call, so whether
        // repeated starts add duplicate rows depends on Response.importLine. A null box skips
        // response seeding.
        if (responseBox != null && responseBox.count() < 50L) {
            seedResponses();
        }
    }

    /**
     * Reports empty when planBox is null, so seedDefaults then goes on to save the three plans.
     */
    public static boolean isPlanTableEmpty() {
        if (planBox != null) {
            return planBox.isEmpty();
        }
        return true;
    }

    /**
     * Each line is one tab-separated record: a lowercase phrase comes first, followed by one to
     * three more fields. Splitting the line and saving the result are left to Response.importLine.
     */
    private static void seedResponses() {
        Response.importLine("any chance ur free tonight\tMaybe not");
        Response.importLine("any updates?\tNo update yet");
        Response.importLine("anything i can do to help?\tNo, but thanks\tNo, but thank you\tNo, but thanks for asking");
        Response.importLine("be safe.\tI will be\tWill do my best\tThanks, I will");
        Response.importLine("congratulations\tThanks thanks\tCongratulations");
        Response.importLine("cool, let me know when you have time\tCool\tYes very cool\tYeah, cool");
        Response.importLine("drive safe\tThank you, I will\tHome now\tI will thanks");
        Response.importLine("hang in there, you'll be okay\tDoing my best\tOf course we will");
        Response.importLine("happy birthday!\tHey, thanks");
        Response.importLine("happy new year!\tWish you the same\tThanks and same to you");
        Response.importLine("have a safe flight\tThanks, love you too\tSafe travels");
        Response.importLine("hey\tWhat is up?\tHow's it going?\tCan I help you?");
        // Shares the exact follow-up fields of the plain "hey" line, so changing one reply set
        // does not change the other.
        Response.importLine("hey, got a sec?\tWhat is up?\tHow's it going?\tCan I help you?");
        Response.importLine("how are you doing?\tGreat and you?\tI am doing great");
        Response.importLine("how are you feeling\tFeeling okay\tA little better\tMuch much better");
        Response.importLine("how was your weekend?\tIt was real good");
        Response.importLine("how you doing\tOkay and you");
        Response.importLine("hugs.\tSo sweet\tThanks sweetie\tTake care of yourself");
        Response.importLine("i'm bored\tSorry to hear that\tJoin the club\tNo you are not");
        Response.importLine("i'm planning on coming next week. let me know if that works.\tWorks\tPerfect, thanks");
        Response.importLine("i'm sick\tSorry to hear that");
        Response.importLine("i'm so happy for you\tThanks me too");
        Response.importLine("i'm so hungry\tHaha me too");
        Response.importLine("i'm sorry\tNo I am sorry\tWhy sorry?\tNo worries love");
        Response.importLine("i'm sorry, i'm going to have to cancel.\tNo I am sorry\tWhy sorry?\tNo worries love");
        Response.importLine("is there anything i can do to help?\tNo, but thanks\tNo, but thanks for asking");
        Response.importLine("lunch?\tYes coming");
        Response.importLine("okay. lemme know as soon as you find out.\tAny more questions?\tIt is done");
        Response.importLine("omg amazing\tSo amazing");
        Response.importLine("on my way\tOkay see you soon\tCool, see you soon\tOh wow, ok");
        Response.importLine("oops, mistexted.\tOops\tHaha, oh well\tThat was funny");
        Response.importLine("safe travels.\tThanks, love you too\tSafe travels");
        Response.importLine("so sorry\tSo sorry");
        Response.importLine("sorry, i can't.\tNo worries at all\tSorry what?");
        Response.importLine("sorry, i can't do saturday\tNo worries at all");
        Response.importLine("thank you so much.\tYou are so welcome\tYou are so very welcome\tYou are most welcome");
        Response.importLine("thanks for coming\tIt was my pleasure");
        Response.importLine("thanks, this has been great.\tGlad to help\tSo happy for you");
        Response.importLine("tomorrow would be ideal.\tYes it would");
        Response.importLine("tried calling\tTry again?");
        Response.importLine("ugh, my flight is delayed.\tUgh indeed");
        Response.importLine("what are you guys up to tonight?\tNothing planned");
        Response.importLine("what day works best for you\tAny day");
        Response.importLine("what do you want for dinner\tYour call\tWhatever is fine");
        Response.importLine("what time will you be home?\tNot sure why");
        Response.importLine("where are you?!?\tAt my house");
        Response.importLine("wish you were here.\tI wish the same\tMe too honey");
        Response.importLine("you're amazing\tYou are too\tYou are amazing\tI am");
        Response.importLine("you're marvelous\tYou are too");
        // Last of the 50 lines. Adding or removing lines changes how this list relates to the
        // fixed 50 in seedDefaults.
        Response.importLine("you're the best.\tI do my best\tYou are the best\tWell, I try");
    }

}
