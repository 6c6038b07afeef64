/*
 * Looks up installed platform modules by code name in UpdateManager's update units. It can return
 * a module's specification version or display name, or report whether the module is installed.
 * Each lookup scans all units in turn and skips units that have no installed element. The CodeName
 * enum maps constants to code-name strings, and each CodeName overload passes that string to its
 * String counterpart. A module that is not found gives "unknown" or false, never null.
 */
package rs.co.jalnerex.aspen.api.service;

import org.netbeans.api.autoupdate.UpdateElement;
import org.netbeans.api.autoupdate.UpdateManager;
import org.netbeans.api.autoupdate.UpdateUnit;

public class ModuleVersionUtils {

	public static String getModuleVersion(String codename) {
		// Linear scan over every update unit, stopping at the first installed element whose code
		// name matches exactly. The codename argument must not be null, since equals is called on
		// it.
		iterUpdates: for (UpdateUnit updateUnit : UpdateManager.getDefault().getUpdateUnits()) {
			final UpdateElement updateElement = updateUnit.getInstalled();
			// getInstalled is null for units that are only available, not installed, so they can
			// never match.
			if (null == updateElement) {
				continue iterUpdates;
			} else if (codename.equals(updateElement.getCodeName())) {
				return updateElement.getSpecificationVersion();
			}
		}

		// Reached when no installed unit has the code name, including when there are no units at
		// all.
		return "unknown";
	}

	public static String getModuleVersion(CodeName codeName) {
		return getModuleVersion(codeName.getCodeName());
	}

	public static String getConsoleVersion() {
		// The console's version is taken to be the version of the CONSOLE module, code name
		// "rs.co.jalnerex.aspen.console.branding".
		return getModuleVersion(CodeName.CONSOLE);
	}

	public static String getModuleDisplayName(String codename) {
		// Same scan as getModuleVersion, but returns the display name of the matching installed
		// element.
		iterUpdates: for (UpdateUnit updateUnit : UpdateManager.getDefault().getUpdateUnits()) {
			final UpdateElement updateElement = updateUnit.getInstalled();
			if (null == updateElement) {
				continue iterUpdates;
			} else if (codename.equals(updateElement.getCodeName())) {
				return updateElement.getDisplayName();
			}
		}

		return "unknown";
	}

	public static String getModuleDisplayName(CodeName codeName) {
		return getModuleDisplayName(codeName.getCodeName());
	}

	public static boolean isInstalled(CodeName codeName) {
		return isInstalled(codeName.getCodeName());
	}

	/**
	 * Same scan again; true as soon as an installed element's code name matches exactly.
	 */
	public static boolean isInstalled(String codename) {
		iterUpdates: for (UpdateUnit updateUnit : UpdateManager.getDefault().getUpdateUnits()) {
			final UpdateElement updateElement = updateUnit.getInstalled();
			if (null == updateElement) {
				continue iterUpdates;
			} else if (codename.equals(updateElement.getCodeName())) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Fixed list of module code names, so callers avoid raw strings; for example,
	 * isInstalled(CodeName.RAWLOGS) checks "rs.co.jalnerex.aspen.gui.module.rawlogs".
	 */
	public static enum CodeName {

		RAWLOGS("rs.co.jalnerex.aspen.gui.module.rawlogs"), SWINGX("rs.co.jalnerex.aspen.lib.module.swingx"), USER_MANAGEMENT(
				"rs.co.jalnerex.aspen.gui.module.usermgmt"), PRSMODEL("rs.co.jalnerex.aspen.core.module.prsmodel"), FONTS(
						"rs.co.jalnerex.aspen.lib.module.jasperreports.custom.fonts"), PUS("rs.co.jalnerex.aspen.gui.module.pus"), JASPERREPORTS(
								"rs.co.jalnerex.aspen.lib.module.jasperreports"), DATAMAPS(
										"rs.co.jalnerex.aspen.gui.module.datamaps"), SECURITYEVENTS(
												"rs.co.jalnerex.aspen.gui.module.securityevents"), LOGIN(
														"rs.co.jalnerex.aspen.gui.module.login"), JODATIME(
																"rs.co.jalnerex.aspen.lib.module.jodatime"), VID3D(
																		"rs.co.jalnerex.aspen.gui.module.vis.3d"), VIS_ENGINE(
																				"rs.co.jalnerex.aspen.core.module.vis.engine"), FASTINFOSET(
																						"rs.co.jalnerex.aspen.lib.module.fastinfoset"), CXF(
																								"rs.co.jalnerex.aspen.lib.module.cxf"), PRSEDITOR(
																										"rs.co.jalnerex.aspen.gui.module.prseditor"), JACKSON(
																												"rs.co.jalnerex.aspen.lib.module.jackson"), CONSOLE(
																														"rs.co.jalnerex.aspen.console.branding"), SCRIPTEDITOR(
																																"rs.co.jalnerex.aspen.gui.module.scripteditor"), APIMANAGER(
																																		"rs.co.jalnerex.aspen.gui.module.centralized.api.manager"), RSYNTAX(
																																				"rs.co.jalnerex.aspen.lib.module.rsyntaxtextarea"), NOTIFICATIONS(
																																						"rs.co.jalnerex.aspen.gui.module.notifications"), API_INTERFACE(
																																								"rs.co.jalnerex.aspen.core.module.api.service.interface"), APACHE_COMMONS(
																																										"rs.co.jalnerex.aspen.lib.module.apachecommons"), VISUALIZATION(
																																												"rs.co.jalnerex.aspen.gui.module.visualization"), JFREECHARTS(
																																														"rs.co.jalnerex.aspen.lib.module.jfreechart");

		/**
		 * Exact code-name string that is compared against each installed element's getCodeName.
		 */
		private String codeName;

		CodeName(String codeName) {
			this.codeName = codeName;
		}

		public String getCodeName() {
			return codeName;
		}

	}

}
