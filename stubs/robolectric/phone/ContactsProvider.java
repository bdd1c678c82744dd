/*
 * Stand-in for the phone's contacts (authority "com.android.contacts"), which Robolectric does not
 * have. It holds the phone's contacts, each with its name and custom ringtone.
 */
package phone;

public class ContactsProvider extends TableProvider {

    public ContactsProvider() {
        super("display_name TEXT, custom_ringtone TEXT");
    }
}
