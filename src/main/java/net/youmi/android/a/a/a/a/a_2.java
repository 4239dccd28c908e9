/*
 * Holds one record: a name, a numeric id, a timestamp and up to seven optional objects, each set
 * through an overloaded a(...) and read through its own getter. Conversion to and from JSON is
 * handed to b: a(String) fills this object from text and l() builds text from it. d() computes and
 * caches a key from the name and id, which n() returns. m() reports a fixed span.
 */
package net.youmi.android.a.a.a.a;

import java.util.Locale;

public final class a_2 implements net.youmi.android.a.b.c.d {
	private String a = "";
	private int b_3 = 0;
	/**
	 * Set by b during parsing through a(long); it stays 0 until then.
	 */
	private long k = 0;
	
	private String c;
	
	private f d;
	private c e;
	private g f;	
	private d h;
	private e g_3;
	private h j;
	private j i;
	
	public a_2(String appName, int appId) {
		this.a = appName;
		this.b_3 = appId;
	}
	
	/**
	 * Formats the name and id as APP_<name>_<id>, e.g. "demo", 7 gives APP_demo_7, and passes it
	 * to net.youmi.android.a.b.d.g.a; if that throws, a plain String.format result is returned
	 * instead.
	 */
	public static String a(String appName, int appId) {
		String r = null;
		try {
			r = net.youmi.android.a.b.d.g.a(String.format(Locale.getDefault(), "APP_%s_%d", appName, appId));
		} catch (Throwable e) {
			r = String.format(Locale.getDefault(), "", appName, appId);
		}
		return r;
	}
	
	public String a() {
		return a;
	}
	
	void a(long timestamp) {
		this.k = timestamp;
	}
	
	public void a(c clickInfo) {
		this.e = clickInfo;
	}
	
	public void a(d resultInfo) {
		this.h = resultInfo;
	}
	
	public void a(e displayInfo) {
		this.g_3 = displayInfo;
	}
	
	public void a(f statsInfo) {
		this.d = statsInfo;
	}
	
	public void a(g actionInfo) {
		this.f = actionInfo;
	}

	public void a(h extraInfo) {
		this.j = extraInfo;
	}
	
	public void a(j listInfo) {
		this.i = listInfo;
	}
	
	@Override
	public boolean a(String jsonInfo) {
		return b.a(this, jsonInfo);
	}
	
	
	public int b(){
		return this.b_3;
	}
	
	public long c() {
		return this.k;
	}
	
	public String d() {
		// Computed on the first call and then cached; no shown method changes the name or id
		// afterward.
		if (this.c == null) {
			this.c = a_2.a(this.a, this.b_3);
		}
		return this.c;
	}
	
	public f e() {
		return this.d;
	}
	
	public c f() {
		return this.e;
	}
	
	public g g() {
		return this.f;
	}
	
	public e h() {
		return this.g_3;
	}
	
	public d i() {
		return this.h;
	}
	
	public j j() {
		return this.i;
	}
	
	public h k() {
		return this.j;
	}
	
	@Override
	public String l() {
		return b.a(this);
	}

	@Override
	public long m() {
		// 31*24*3600 is 2,678,400, which fits in an int; the trailing L makes the last multiply
		// long, giving 2,678,400,000 ms, which is 31 days.
		return 31 * 24 * 3600 * 1000L;
	}

	@Override
	public String n() {
		return d();
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
