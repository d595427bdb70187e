package com.zalsabex.host;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/**
 * The phone's contacts: names with one phone number each, served as the contacts provider serves
 * its contacts (id, name, has-number) and their phone rows (contact id, number).
 */
public final class PhoneContacts extends PhoneProvider {

	static final List<String[]> contacts = new ArrayList<>();

	/** Puts the contacts provider in place with these contacts: name, number, name, number, ... */
	public static void install(String... namesAndNumbers) {
		contacts.clear();
		for (int i = 0; i < namesAndNumbers.length; i += 2) {
			contacts.add(new String[] {namesAndNumbers[i], namesAndNumbers[i + 1]});
		}
		Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		boolean phones = uri.getPath().startsWith("/data/phones");
		String[] columns = projection != null ? projection
				: new String[] {ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER};
		MatrixCursor cursor = new MatrixCursor(columns);
		for (int id = 1; id <= contacts.size(); id++) {
			String[] contact = contacts.get(id - 1);
			// the phone rows of one contact: "contact_id = <id>"
			if (phones && selection != null && !selection.replace(" ", "").endsWith("=" + id)) {
				continue;
			}
			Object[] row = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				String column = columns[i];
				row[i] = ContactsContract.Contacts.DISPLAY_NAME.equals(column) ? contact[0]
						: ContactsContract.CommonDataKinds.Phone.NUMBER.equals(column) ? contact[1]
						: ContactsContract.Contacts.HAS_PHONE_NUMBER.equals(column) ? "1"
						: String.valueOf(id);
			}
			cursor.addRow(row);
		}
		return cursor;
	}
}
