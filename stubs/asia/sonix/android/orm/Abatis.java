/*
 * Stand-in for the Abatis ORM library, which no package registry serves: a small working
 * replacement written from InfoAditivos' calls alone, over Android's own SQLite. The database is
 * built on first use from the app's raw resource "database" (one statement per ';' at a line's
 * end); a query id names the app's string resource holding its SQL, whose :name placeholders are
 * bound as parameters from the map.
 */
package asia.sonix.android.orm;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Abatis extends SQLiteOpenHelper {

	private static final Pattern PARAMETER = Pattern.compile(":(\\w+)");

	private static Abatis instance;

	private final Context context;

	private Abatis(Context context) {
		super(context, context.getPackageName() + ".db", null, 1);
		this.context = context;
	}

	/**
	 * Returns the helper of this application's database; a new application (as each Robolectric
	 * test has) gets a new one.
	 */
	public static synchronized Abatis getInstance(Context context) {
		Context application = context.getApplicationContext();
		if (instance == null || instance.context != application) {
			instance = new Abatis(application);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		Resources res = context.getResources();
		try (InputStream in = res.openRawResource(
				res.getIdentifier("database", "raw", context.getPackageName()))) {
			String script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			for (String statement : script.split(";\\s*\\n")) {
				if (!statement.trim().isEmpty()) {
					db.execSQL(statement);
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Runs the query of that id with each :name bound to params.get(name).
	 */
	public Cursor executeForCursor(String sqlId, Map<String, Object> params) {
		String sql = context.getString(context.getResources()
				.getIdentifier(sqlId, "string", context.getPackageName()));
		List<String> args = new ArrayList<String>();
		StringBuilder bound = new StringBuilder();
		Matcher matcher = PARAMETER.matcher(sql);
		while (matcher.find()) {
			args.add(String.valueOf(params.get(matcher.group(1))));
			matcher.appendReplacement(bound, "?");
		}
		matcher.appendTail(bound);
		return getReadableDatabase().rawQuery(bound.toString(), args.toArray(new String[0]));
	}

	/**
	 * Fills a new bean from the cursor's current row: each column goes to the one-argument setter
	 * of the same name, case aside. Returns null when the bean can't be made or filled.
	 */
	public Object cursorToBean(Cursor cursor, Class<?> beanClass) {
		try {
			Object bean = beanClass.newInstance();
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				for (Method method : beanClass.getMethods()) {
					if (method.getParameterTypes().length == 1
							&& method.getName().equalsIgnoreCase("set" + cursor.getColumnName(i))) {
						Class<?> type = method.getParameterTypes()[0];
						method.invoke(bean, type == int.class ? (Object) cursor.getInt(i)
								: type == long.class ? (Object) cursor.getLong(i)
								: cursor.getString(i));
					}
				}
			}
			return bean;
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}
}
