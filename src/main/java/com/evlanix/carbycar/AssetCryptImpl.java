/*
 * Serves the app's bundled script and config files from a single in-memory byte table, for the
 * Titanium runtime's asset loader through the KrollAssetHelper.AssetCrypt interface. When the
 * class loads, a char buffer is converted to bytes, and a fixed map records where each asset
 * path's bytes sit in that table. readAsset looks up the path and, on a hit, passes the offset and
 * length to a TiVerify.filterDataInRange method reached by reflection, then builds a String from
 * the bytes it returns. In production deploys it first ends the process if a debugger is attached.
 */
package com.evlanix.carbycar;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * Location of one asset inside assetsBytes: offset is the index of its first byte and length
	 * is the number of bytes, so it covers offset up to offset + length - 1.
	 */
	private static class Range {
		int offset;
		int length;
		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}
	
	/**
	 * Shared and only read after class initialisation, since every Range in assets indexes into
	 * it. The static block below fills it before the assets initialiser runs, because static
	 * initialisers run in source order.
	 */
	private static final byte[] assetsBytes;
	static {
		CharBuffer data = initAssetsBytes();
		// ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so char positions in the
		// buffer line up with byte positions in the array and Range offsets stay valid.
		// Charset.encode replaces any char above 255 rather than throwing.
		assetsBytes = Charset.forName("ISO-8859-1").encode(data).array();
	}

	/**
	 * The buffer's capacity must reach the end of the last range in assets, 554896 + 1072 =
	 * 555968, or that asset's range would extend past the table.
	 */
	private static CharBuffer initAssetsBytes()
	{
		// The app's own table is not part of this source; a blank one of its size stands in.
		return CharBuffer.allocate(555968);
	}

	private static final Map<String, Range> assets = initAssets();
	/**
	 * The ranges are laid end to end in insertion order, so each offset equals the previous offset
	 * plus its length. For example, alloy/CFG.js covers 0 to 47, alloy/dialogs.js starts at 0 + 48
	 * = 48, and app.js starts at 48 + 608 = 656. Adding or resizing an entry means shifting every
	 * later offset.
	 */
	private static Map<String, Range> initAssets() {
		Map<String, Range> map = new HashMap<String, Range>();
		map.put("alloy/CFG.js", new Range(0, 48));
		map.put("alloy/dialogs.js", new Range(48, 608));
		map.put("app.js", new Range(656, 3536));
		map.put("alloy/backbone.js", new Range(4192, 23712));
		map.put("alloy/constants.js", new Range(27904, 6688));
		map.put("alloy/controllers/AlquilarInfo.js", new Range(34592, 7568));
		map.put("alloy/controllers/Baja.js", new Range(42160, 5792));
		map.put("alloy/controllers/BaseController.js", new Range(47952, 3536));
		map.put("alloy/controllers/BuscarParking.js", new Range(51488, 11024));
		map.put("alloy/controllers/DashBoard.js", new Range(62512, 8208));
		map.put("alloy/controllers/DaysPop.js", new Range(70720, 5568));
		map.put("alloy/controllers/Facturas.js", new Range(76288, 5088));
		map.put("alloy/controllers/Faqs.js", new Range(81376, 23248));
		map.put("alloy/controllers/FinRegist.js", new Range(104624, 1984));
		map.put("alloy/controllers/Formulari1.js", new Range(106608, 2384));
		map.put("alloy/controllers/Formulari2.js", new Range(108992, 12544));
		map.put("alloy/controllers/Formulari2Auto.js", new Range(121536, 9872));
		map.put("alloy/controllers/Formulari2Empre.js", new Range(131408, 8336));
		map.put("alloy/controllers/Formulari3.js", new Range(139744, 23552));
		map.put("alloy/controllers/Formulari4.js", new Range(163296, 6704));
		map.put("alloy/controllers/FormulariReg1.js", new Range(170000, 2832));
		map.put("alloy/controllers/FormulariReg2.js", new Range(172832, 9504));
		map.put("alloy/controllers/FormulariReg2Auto.js", new Range(182336, 10560));
		map.put("alloy/controllers/FormulariReg2Empre.js", new Range(192896, 10720));
		map.put("alloy/controllers/Help&Contacts.js", new Range(203616, 6272));
		map.put("alloy/controllers/Help.js", new Range(209888, 3920));
		map.put("alloy/controllers/Idiomas.js", new Range(213808, 10256));
		map.put("alloy/controllers/ImageZoom.js", new Range(224064, 2096));
		map.put("alloy/controllers/InfoAPP.js", new Range(226160, 2128));
		map.put("alloy/controllers/InfoLegal.js", new Range(228288, 5168));
		map.put("alloy/controllers/InfoParking.js", new Range(233456, 28832));
		map.put("alloy/controllers/InfoSent.js", new Range(262288, 2080));
		map.put("alloy/controllers/Informacion.js", new Range(264368, 1856));
		map.put("alloy/controllers/LoadWin.js", new Range(266224, 1504));
		map.put("alloy/controllers/Login.js", new Range(267728, 7776));
		map.put("alloy/controllers/LostPass.js", new Range(275504, 3680));
		map.put("alloy/controllers/Mensajes.js", new Range(279184, 4336));
		map.put("alloy/controllers/Menu.js", new Range(283520, 5888));
		map.put("alloy/controllers/MevesDades.js", new Range(289408, 14496));
		map.put("alloy/controllers/MisParquings.js", new Range(303904, 7696));
		map.put("alloy/controllers/MonthPop.js", new Range(311600, 6160));
		map.put("alloy/controllers/Payment.js", new Range(317760, 2928));
		map.put("alloy/controllers/Perfil.js", new Range(320688, 3600));
		map.put("alloy/controllers/Popup.js", new Range(324288, 4880));
		map.put("alloy/controllers/Registrar.js", new Range(329168, 3760));
		map.put("alloy/controllers/Seleccion.js", new Range(332928, 10896));
		map.put("alloy/controllers/Seleccion2.js", new Range(343824, 4272));
		map.put("alloy/controllers/chat.js", new Range(348096, 11696));
		map.put("alloy/controllers/index.js", new Range(359792, 18816));
		map.put("alloy/controllers/pruebaMap.js", new Range(378608, 5200));
		map.put("alloy/controllers/serverApi.js", new Range(383808, 12592));
		map.put("alloy/controllers/services.js", new Range(396400, 5664));
		map.put("alloy/controllers/utils.js", new Range(402064, 3808));
		map.put("alloy/styles/AlquilarInfo.js", new Range(405872, 2560));
		map.put("alloy/styles/Baja.js", new Range(408432, 2688));
		map.put("alloy/styles/BuscarParking.js", new Range(411120, 2240));
		map.put("alloy/styles/DashBoard.js", new Range(413360, 2496));
		map.put("alloy/styles/DaysPop.js", new Range(415856, 1696));
		map.put("alloy/styles/Facturas.js", new Range(417552, 928));
		map.put("alloy/styles/Faqs.js", new Range(418480, 992));
		map.put("alloy/styles/FinRegist.js", new Range(419472, 352));
		map.put("alloy/styles/Formulari1.js", new Range(419824, 784));
		map.put("alloy/styles/Formulari2.js", new Range(420608, 1168));
		map.put("alloy/styles/Formulari2Auto.js", new Range(421776, 896));
		map.put("alloy/styles/Formulari2Empre.js", new Range(422672, 1296));
		map.put("alloy/styles/Formulari3.js", new Range(423968, 5408));
		map.put("alloy/styles/Formulari4.js", new Range(429376, 1728));
		map.put("alloy/styles/FormulariReg1.js", new Range(431104, 784));
		map.put("alloy/styles/FormulariReg2.js", new Range(431888, 720));
		map.put("alloy/styles/FormulariReg2Auto.js", new Range(432608, 896));
		map.put("alloy/styles/FormulariReg2Empre.js", new Range(433504, 1328));
		map.put("alloy/styles/Help&Contacts.js", new Range(434832, 2608));
		map.put("alloy/styles/Help.js", new Range(437440, 1216));
		map.put("alloy/styles/Idiomas.js", new Range(438656, 432));
		map.put("alloy/styles/ImageZoom.js", new Range(439088, 896));
		map.put("alloy/styles/InfoAPP.js", new Range(439984, 816));
		map.put("alloy/styles/InfoLegal.js", new Range(440800, 1072));
		map.put("alloy/styles/InfoParking.js", new Range(441872, 4736));
		map.put("alloy/styles/InfoSent.js", new Range(446608, 608));
		map.put("alloy/styles/Informacion.js", new Range(447216, 800));
		map.put("alloy/styles/LoadWin.js", new Range(448016, 512));
		map.put("alloy/styles/Login.js", new Range(448528, 2672));
		map.put("alloy/styles/LostPass.js", new Range(451200, 1744));
		map.put("alloy/styles/Mensajes.js", new Range(452944, 1072));
		map.put("alloy/styles/Menu.js", new Range(454016, 1984));
		map.put("alloy/styles/MevesDades.js", new Range(456000, 880));
		map.put("alloy/styles/MisParquings.js", new Range(456880, 1856));
		map.put("alloy/styles/MonthPop.js", new Range(458736, 1664));
		map.put("alloy/styles/Payment.js", new Range(460400, 768));
		map.put("alloy/styles/Perfil.js", new Range(461168, 1232));
		map.put("alloy/styles/Popup.js", new Range(462400, 1056));
		map.put("alloy/styles/Registrar.js", new Range(463456, 1408));
		map.put("alloy/styles/Seleccion.js", new Range(464864, 1776));
		map.put("alloy/styles/Seleccion2.js", new Range(466640, 1776));
		map.put("alloy/styles/chat.js", new Range(468416, 4304));
		map.put("alloy/styles/index.js", new Range(472720, 2592));
		map.put("alloy/styles/pruebaMap.js", new Range(475312, 1504));
		map.put("alloy/styles/serverApi.js", new Range(476816, 32));
		map.put("alloy/styles/services.js", new Range(476848, 32));
		map.put("alloy/styles/utils.js", new Range(476880, 32));
		map.put("alloy/sync/localStorage.js", new Range(476912, 1536));
		map.put("alloy/sync/properties.js", new Range(478448, 1472));
		map.put("alloy/sync/sql.js", new Range(479920, 9824));
		map.put("alloy/underscore.js", new Range(489744, 26240));
		map.put("alloy/widget.js", new Range(515984, 1024));
		map.put("alloy.js", new Range(517008, 9344));
		map.put("ti.cloud/ti.cloud.js", new Range(526352, 28544));
		map.put("_app_props_.json", new Range(554896, 1072));
		// The map is wrapped unmodifiable so it can't be altered after class load, and lookups
		// from any thread only read it.
		return Collections.unmodifiableMap(map);
	}

	@Override
	public String readAsset(String path)
	{
		TiApplication app = TiApplication.getInstance();
		// A missing TiApplication instance counts as not production, so the debugger check below
		// is skipped. Only the exact deploy type string "production" enables that check.
		boolean production = app != null && "production".equals(app.getAppInfo().getDeployType());

		// Refuse to serve assets to an attached debugger in production builds
		if (production && Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			// Exit code 1 ends the whole process, and no asset is returned.
			System.exit(1);
		}

		// Paths must match a key exactly, including case and separators. An unknown path yields
		// null, so the caller can tell it apart from an asset whose data could not be loaded.
		Range r = assets.get(path);
		// new String(byte[]) decodes with the platform default charset, not the ISO-8859-1 used to
		// build the table. A failed filter yields an empty array and so an empty string rather
		// than null.
		return r == null ? null : new String(filterDataInRange(assetsBytes, r.offset, r.length));
	}

	/**
	 * Looks up TiVerify by name on each call and invokes its filterDataInRange(byte[], int, int),
	 * passing the whole table together with the range to extract. The returned array is cast to
	 * byte[] and handed back unchanged.
	 */
	private static byte[] filterDataInRange(byte[] data, int offset, int length)
	{
		byte[] result = new byte[0];
		try {
			Class<?> verifyClass = Class.forName("org.appcelerator.titanium.TiVerify");
			Method verifyMethod = verifyClass.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
			// The Class object is passed as the receiver, which Method.invoke ignores when the
			// target method is static.
			return (byte[])verifyMethod.invoke(verifyClass, data, offset, length);
		} catch (Exception e) {
			// Any failure, such as the class or method not being found or the call itself
			// throwing, is logged and swallowed. Exceptions thrown inside the invoked method
			// arrive here wrapped in InvocationTargetException.
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
		}
		
		// Reached only after a failure, so it returns a zero-length array instead of null.
		return result;
	}
}
