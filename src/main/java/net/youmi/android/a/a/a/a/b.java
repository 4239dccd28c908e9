/*
 * Converts an a_2 record to and from JSON with org.json. a(a_2) writes the record's own fields,
 * then the values of each detail object that is present. a(a_2, String) parses the text through
 * the net.youmi.android.a.b.b.b helpers and rejects it unless two integer fields are non-negative.
 * It then builds each detail object only when its trigger fields are present. Both methods catch
 * every Throwable: serializing gives null on failure and parsing gives false, while inner try
 * blocks let the tags, the item list or the timestamp fail without losing the rest.
 */
package net.youmi.android.a.a.a.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class b {
	
	public static String a(a_2 ad) {
		long s = System.currentTimeMillis();
		String jsonString = null;
		try {
			JSONObject r = new JSONObject();
			r.put("", ad.a());
			r.put("", ad.b());	
			r.put("", ad.c());
			
			g actionInfo = ad.g();
			// Null strings are skipped, not written, so a missing value is absent from the output.
			if (actionInfo != null) {
				if (actionInfo.b() != null)
					r.put("", actionInfo.b());
				if (actionInfo.c() != null)
					r.put("", actionInfo.c());
				if (actionInfo.f() != null)
					r.put("", actionInfo.f());
				if (actionInfo.d() != null)
					r.put("", actionInfo.d());
				if (actionInfo.e() != null)
					r.put("", actionInfo.e());
				
				// g() is written every time, while a() is written only when it is zero or more.
				r.put("", actionInfo.g());
				if (actionInfo.a() >= 0)
					r.put("", actionInfo.a());
			}
			
			c clickInfo = ad.f();
			if (clickInfo != null) {
				if (clickInfo.f() != null)
					r.put("", clickInfo.f());
				if (clickInfo.e() != null)
					r.put("", clickInfo.e());
				if (clickInfo.c() != null)
					r.put("", clickInfo.c());
				if (clickInfo.g() != null)
					r.put("", clickInfo.g());
				if (clickInfo.b() != null)
					r.put("", clickInfo.b());
				if (clickInfo.d() != null)
					r.put("", clickInfo.d());
				if (clickInfo.h() != null)
					r.put("", clickInfo.h());
				if (clickInfo.i() != null)
					r.put("", clickInfo.i());	
				// j() is written even when every string above was null.
				r.put("", clickInfo.j());
				
				try {
					ArrayList<String> tags = clickInfo.a();
					// A null or empty tag list writes nothing, and null entries are dropped, e.g.
					// [x, null, y] gives two elements; if every entry is null, an empty array is
					// still written.
					if (tags != null && tags.size() > 0) {
						JSONArray ta = new JSONArray();
						for (int i = 0; i < tags.size(); i++) {
							String t = tags.get(i);
							if (t != null) {
								ta.put(t);
							}
						}
						r.put("", ta);
					}
				} catch (Throwable t) {
				}		
			}
			
			d resultInfo = ad.i();
			if (resultInfo != null) {
				if (resultInfo.d() != null)
					r.put("", resultInfo.d());
				// e(), b() and a() are written every time; only the two string getters are checked
				// for null.
				r.put("", resultInfo.e());
				if (resultInfo.c() != null)
					r.put("", resultInfo.c());
				r.put("", resultInfo.b());
				r.put("", resultInfo.a());
			}
			
			f statsInfo = ad.e();
			// All five values are written whenever the object is present; parsing always creates
			// this object.
			if (statsInfo != null) {
				r.put("", statsInfo.a());
				r.put("", statsInfo.b());
				r.put("", statsInfo.d());
				r.put("", statsInfo.c());
				r.put("", statsInfo.e());
			}
			
			e displayInfo = ad.h();
			if (displayInfo != null) {
				if (displayInfo.c() != null)
					r.put("", displayInfo.c());
				r.put("", displayInfo.b());
				r.put("", displayInfo.a());
			}
			
			h extraInfo = ad.k();
			if (extraInfo != null) {
				r.put("", extraInfo.b());
				r.put("", extraInfo.a());
			}
			
			//put list info
			try {
				j listInfo = ad.j();
				if (listInfo != null) {
					r.put("", listInfo.a());
					List<i> items = listInfo.b();
					if (items != null && items.size() > 0) {
						JSONArray ia = new JSONArray();
						for (int i = 0; i < items.size(); i++) {
							i it = items.get(i);
							if (it != null) {
								JSONObject io = new JSONObject();
								io.put("", it.a());
								io.put("", it.b());
								io.put("", it.c());
								ia.put(io);
							}
						}
						// The item array is written only if at least one item was non-null, unlike
						// the tag array above.
						if (ia.length() > 0) {
							r.put("", ia);
						}
					}
				}
			} catch (Throwable t) {
			}
			
			// jsonString is reached only if nothing outside the inner try blocks threw; otherwise
			// it stays null.
			jsonString = r.toString();
			
		} catch (Throwable t) {
		}
		return jsonString;
	}
	
	public static boolean a(final a_2 ad, String jsonString) {
		long s = System.currentTimeMillis();
		boolean ret = false;
		// Null input returns false without touching ad.
		if (jsonString == null) return ret;
		
		try {
			JSONObject json = net.youmi.android.a.b.b.b.a(jsonString);
			if (json == null) return ret;
			
			int apptype = net.youmi.android.a.b.b.b.a(json, "", -1);
			int appid = net.youmi.android.a.b.b.b.a(json, "", -1);
			// The -1 defaults turn a missing value into a rejection, so both values must be
			// present and non-negative.
			if (apptype < 0 || appid < 0) {
				return false;
			}
			
			try {
				// The timestamp defaults to 0, and a failure here is ignored so parsing continues.
				ad.a(net.youmi.android.a.b.b.b.a(json, "", 0L));
			} catch (Throwable t) {			
			}
			
			
			//把动作数据全部都扔到g里面
			String package1 = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			String url = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			String snippet = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			String text = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			String data = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			int type = net.youmi.android.a.b.b.b.a(json, "", 0);
			long flag = net.youmi.android.a.b.b.b.a(json, "", 0L);
			// The action object is created only if a string is present or type is above 0; flag
			// alone, e.g. 5 with nothing else, creates nothing.
			if (package1 != null || snippet != null ||  text != null || data != null || url != null || type > 0) {
			 	g actionInfo = new g();
			 	actionInfo.a(package1);
			 	actionInfo.e(url);
			 	actionInfo.c(snippet);
			 	actionInfo.b(text);			 
			 	actionInfo.d(data);
				actionInfo.a(flag);
				actionInfo.a(type);
			 	ad.a(actionInfo);
			}
			
			c clickInfo = null;
			String clickType = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			String id = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			String icon = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			String curl = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			String cpackage = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			String title = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			String content = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			long versionCode = net.youmi.android.a.b.b.b.a(json, "", 0L);
			String source = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			JSONArray tags = net.youmi.android.a.b.b.b.a(json, "", (JSONArray) null);
			// versionCode alone does not create the click object, and tags count only when the
			// array is non-empty.
			if (clickType != null || id != null ||  icon != null || cpackage != null 
					|| title!= null || curl != null || content != null || source != null || 
					(tags != null && tags.length() > 0)) {
				clickInfo = new c();
				clickInfo.f(clickType);
				clickInfo.e(id);
				clickInfo.c(curl);
				clickInfo.g(title);
				clickInfo.b(content);
				clickInfo.d(icon);
				clickInfo.h(cpackage);
				clickInfo.a(versionCode);
				clickInfo.i(source);			
				if (tags != null && tags.length() > 0) {
					for (int i = 0; i < tags.length(); i++) {
						// Entries that the helper cannot read as strings come back null and are
						// skipped.
						String t = net.youmi.android.a.b.b.b.a(tags, i, (String) null);
						if (t != null) {
							clickInfo.a(t);
						}	
					}
				}
				ad.a(clickInfo);
			}
			
			d resultInfo = null;
			String resultVer = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			String resultPayEvt = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			int payType = net.youmi.android.a.b.b.b.a(json, "", 0);
			long payAmount = net.youmi.android.a.b.b.b.a(json, "", 0L);
			int payCur = net.youmi.android.a.b.b.b.a(json, "", 0);
			// The payment numbers are stored only when one of the two strings is present; on their
			// own they are dropped.
			if (resultVer != null || resultPayEvt != null) {
				resultInfo = new d();
				resultInfo.a(resultVer);
				resultInfo.b(resultPayEvt);
				resultInfo.b(payType);
				resultInfo.a(payAmount);
				resultInfo.a(payCur);
				ad.a(resultInfo);
			}
			
			// Unlike the other groups, this object is created every time, with false and 0
			// defaults, so after a parse reaches here ad.e() is not null.
			f statsInfo = new f();
			boolean statsClick = net.youmi.android.a.b.b.b.a(json, "", false);
			boolean statsInstall = net.youmi.android.a.b.b.b.a(json, "", false);
			boolean statsAct = net.youmi.android.a.b.b.b.a(json, "", false);
			boolean statsActive = net.youmi.android.a.b.b.b.a(json, "", false);
			long statsFreeze = net.youmi.android.a.b.b.b.a(json, "", 0L);
			statsInfo.d(statsClick);
			statsInfo.c(statsActive);
			statsInfo.a(statsInstall);
			statsInfo.b(statsAct);
			statsInfo.a(statsFreeze);					
			ad.a(statsInfo);
			
			e displayInfo = null;
			String imgs = net.youmi.android.a.b.b.b.a(json, "", (String) null);
			long life = net.youmi.android.a.b.b.b.a(json, "", 0L);
			long limit = net.youmi.android.a.b.b.b.a(json, "", 0L);
			// Either imgs or a positive life is needed; limit alone creates nothing.
			if (imgs != null || life > 0) {
				displayInfo = new e();
				displayInfo.a(imgs);
				displayInfo.b(life);
				displayInfo.a(limit);
				ad.a(displayInfo);
			}
						
			int bannerType = net.youmi.android.a.b.b.b.a(json, "", 0);			
			long pointVal = net.youmi.android.a.b.b.b.a(json, "", 0L);
			// This object is also created every time, defaulting to 0 values.
			h extraInfo = new h();
			extraInfo.a(bannerType);
			extraInfo.a(pointVal);
			ad.a(extraInfo);
			
			
			//解析列表信息
			long listType = net.youmi.android.a.b.b.b.a(json, "", 0L);
			JSONArray items = net.youmi.android.a.b.b.b.a(json, "", (JSONArray) null);
			// listType without items creates nothing; the list is attached to ad before its items
			// are read, so if every entry is skipped, an empty list object remains.
			if (items != null && items.length() > 0) {
				j listInfo = new j();
				listInfo.a(listType);
				ad.a(listInfo);
				for (int i = 0; i < items.length(); i++) {
					JSONObject io = net.youmi.android.a.b.b.b.a(items, i, (JSONObject) null);
					if (io == null) continue;
					
					String listUrl = net.youmi.android.a.b.b.b.a(io, "", (String) null);
					int listIcon = net.youmi.android.a.b.b.b.a(io, "", -1);
					int listTitle = net.youmi.android.a.b.b.b.a(io, "", -1);
					// The icon counts from 0 upward but the title only above 0, so an item with
					// title 0 and no url or icon is dropped.
					if (listUrl != null || listIcon >= 0 || listTitle > 0) {
						i it = new i();
						it.a(listUrl);
						it.a(listIcon);
						it.b(listTitle);
						listInfo.a(it);
					}
				}
			}
			// true only if every step ran without throwing; objects set on ad before a throw
			// remain even though false is returned.
			ret = true;
		} catch (Throwable t) {
		}
		return ret;
	}	
}
