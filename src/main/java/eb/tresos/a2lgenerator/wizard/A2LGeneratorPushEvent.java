package eb.tresos.a2lgenerator.wizard;

import dreisoft.tresos.guidedconfig.api.pushservice.AbstractPushEvent;
import dreisoft.tresos.tresosdb.api.model.v2.autosartoplevelstructure.IAUTOSAR;

import java.io.File;

/**
 * Class extends push event. Class holds information required across push
 * operations like user options and the output folder of generated files
 */

public class A2LGeneratorPushEvent extends AbstractPushEvent {

	private IAUTOSAR autosarRoot;

	private final String projectName;

	private final File outPutFolder;

	private UserOptions userOptions;

	public A2LGeneratorPushEvent(String projectName, File outPutFolder, UserOptions userOptions) {
		// Without a model root, getRootEntity returns null.
		this(null, projectName, outPutFolder, userOptions);
	}

	public A2LGeneratorPushEvent(IAUTOSAR root, String projectName, File outPutFolder, UserOptions userOptions) {
		this.autosarRoot = root;
		this.projectName = projectName;
		this.outPutFolder = outPutFolder;
		this.userOptions = userOptions;
	}

	public String getProjectName() {
		return projectName;
	}

	public IAUTOSAR getRootEntity() {
		return autosarRoot;
	}

	/**
	 * 
	 * @return generated XCP common aml file
	 */
	public File getXCPCommonAMLFile() {
		// The leading slash is still resolved inside outPutFolder, for example
		// output/XCP_common_v1_2.aml.
		return new File(outPutFolder, "/XCP_common_v1_2.aml");
	}
	
	/**
	 * 
	 * @return generated XCP IF_DATA a2l file
	 */
	public File getXCPIFDataA2LFile() {
		return new File(outPutFolder, "/XCP_v2_0_IF_DATA.a2l");
	}

	/**
	 * 
	 * @return userOptions form A2L Generator wizard
	 */
	public UserOptions getUserOptions() {
		return userOptions;
	}

	/**
	 * 
	 * @return outPutFolder the folder where generated files will be stored
	 */
	public File getOutPutFolder() {
		return outPutFolder;
	}

}
