package eb.tresos.a2lgenerator.wizard;

import dreisoft.tresos.guidedconfig.api.pushservice.AbstractConfigurablePushOperation;
import dreisoft.tresos.guidedconfig.api.pushservice.AbstractPushEvent;
import dreisoft.tresos.lib2.api.log.APIOperationStatus;
import dreisoft.tresos.lib2.util.Files;
import dreisoft.tresos.tresosdb.api.model.v2.bswmoduletemplate.bswimplementation.IBswImplementation;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.implementation.IImplementation;
import dreisoft.tresos.tresosdb.api.model.v2.commonstructure.measurementcalibrationsupport.IMcSupportData;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcimplementation.ISwcImplementation;
import dreisoft.tresos.tresosdb.api.model.v2.swcomponenttemplate.swcinternalbehavior.ISwcInternalBehavior;

import eb.tresos.a2l.internal.model.impl.A2LModule;
import eb.tresos.a2l.internal.model.impl.A2LProject;
import eb.tresos.a2lgenerator.generated.internal.operationstatus.A2lGenerationOperationStatus;
import eb.tresos.a2lgenerator.generated.writers.A2LFileWriter;
import eb.tresos.a2lgenerator.generated.writers.XCPDefinitionsFileWriter;
import eb.tresos.a2lgenerator.generated.writers.XCP_v2_0_IF_DATAWriter;
import eb.tresos.a2lgenerator.internal.transformers.A2LTransformer;
import eb.tresos.a2lgenerator.internal.transformers.A2LTransformer.ImplementationType;
import eb.tresos.a2lgenerator.internal.utils.BswImplementationFilter;
import eb.tresos.a2lgenerator.internal.utils.ImplementationFilter;
import eb.tresos.a2lgenerator.internal.utils.SwcImplementationFilterForBswImplementation;
import eb.tresos.a2lgenerator.xcpif.internal.transformers.XCPConfigProvider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 
 * This class represents push operation.
 */
public class A2LPushOperation extends AbstractConfigurablePushOperation {

	private A2LGeneratorPushEvent a2lEvent;
	private XCPConfigProvider xcpTransformer;
	private static final String FILE_EXTENSION = ".a2l";
	
	/**
	 * Stores the event in a field, so one instance is not meant to process two events at the same
	 * time.
	 */
	@SuppressWarnings("null")
	@Override
	public void doInvoke(AbstractPushEvent event) {

		// Events of any other type are ignored without a message.
		if (!(event instanceof A2LGeneratorPushEvent)){
			return;
		}
		this.a2lEvent = (A2LGeneratorPushEvent)event;

		ImplementationFilter implementationFilter = new ImplementationFilter(a2lEvent);
		
		// perform filter in order to get valid implementations
		Set<ISwcImplementation> swcImplCollection = new HashSet<>();
		Set<IBswImplementation> bswImplCollection = new HashSet<>();
	
		implementationFilter.execute(swcImplCollection, bswImplCollection);
		
		boolean isvalidSwImpl = false;
		boolean isvalidBswImpl = false;

		// isValidImpls posts a "no MC instances" message whenever it returns false, so it is
		// called only for non-empty sets.
		if(!swcImplCollection.isEmpty()) {
			isvalidSwImpl = isValidImpls(swcImplCollection);
		}
		
		if(!bswImplCollection.isEmpty()) {
			isvalidBswImpl = isValidImpls(bswImplCollection);
		}

		// The XCP files are generated before any A2L file. The result tells each A2L project
		// whether IF_DATA exists.
		boolean ifDataPresent = runTransformerXCP(isvalidBswImpl || isvalidSwImpl);
	
		// With only SWC implementations valid, a single swc file is generated from the SWC set.
		if(isvalidSwImpl && !isvalidBswImpl){
			for(ISwcImplementation swcImpl: swcImplCollection) {
				ISwcInternalBehavior swcInternalBehavior = swcImpl.getBehavior();
				// A missing behavior posts an error, and anyErrors then stops the swc file from
				// being generated.
				if(swcInternalBehavior == null) {
					a2lEvent.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_INVALID_INTERNALBEHAVIOUR_REF());
				}
			}
			// this method will create swc a2l file and posted message into list also message will be posted if a2lfile is generated successfully
			runTransformer(null, swcImplCollection, ImplementationType.SWC,ifDataPresent);
		}
		// With only BSW implementations valid, the BSW set is split into SWC-type and BSW-type
		// sets, giving swc.a2l and bsw.a2l.
		if(isvalidBswImpl && !isvalidSwImpl){
			
			Set<IBswImplementation> swcImpls = new SwcImplementationFilterForBswImplementation(bswImplCollection).execute(a2lEvent);
			Set<IBswImplementation> bswImpls = new BswImplementationFilter(bswImplCollection).execute(a2lEvent);

			// this method will create swc and bsw a2l file and posted message into list also message will be posted if a2lfile is generated successfully
			runTransformer(swcImpls, null, ImplementationType.SWC,ifDataPresent);
			runTransformer(bswImpls, null, ImplementationType.BSW,ifDataPresent);
		}
		if(isvalidBswImpl && isvalidSwImpl){
			
			Set<IBswImplementation> swcImpls = new SwcImplementationFilterForBswImplementation(bswImplCollection).execute(a2lEvent);
			Set<IBswImplementation> bswImpls = new BswImplementationFilter(bswImplCollection).execute(a2lEvent);

			// this method will create swc and bsw a2l file and posted message into list also message will be posted if a2lfile is generated successfully
			runTransformer(swcImpls, swcImplCollection, ImplementationType.SWC,ifDataPresent);
			runTransformer(bswImpls, null, ImplementationType.BSW,ifDataPresent);
		}
	}

	/**
	 * This method will call a2l transformer and then write transformer pojo into a2l file format output buffer is. passed to write a2l file
	 * @param implementations : set of BSW implementations
	 * @param implementationsSwc : set of SWC implementations
	 * @param type : A2L file type i.e. SWC or BSW
	 * @param ifDataPresent : if data of xcp interface is present or not
	 */
	private void runTransformer(Set<IBswImplementation> implementations, Set<ISwcImplementation> implementationsSwc,ImplementationType type,boolean ifDataPresent) {
		A2LTransformer transformer = new A2LTransformer(a2lEvent,implementations,implementationsSwc,type);
		// The A2L project name is the project name plus the lower-case type, for example
		// "Demo_swc"; the file itself is "swc.a2l".
		A2LProject project = transformer.run(a2lEvent.getProjectName()+"_"+type.toString().toLowerCase());
		project.setIfDataPresent(ifDataPresent);
		String fileName = type.toString().toLowerCase()+FILE_EXTENSION;
	
		// if project contains BSW or SW components and no error
		// for generating fileName
		if(!project.isEmpty() && !anyErrors()) { 
			File a2Lfile = new File(a2lEvent.getOutPutFolder().toString() + "/" + fileName);

			StringBuilder output = new StringBuilder();

			A2LFileWriter writer=new A2LFileWriter();
			
			output.append(writer.generate(project));
	
			try {
				writeFile(a2Lfile, output.toString());
				a2lEvent.addMessage(A2lGenerationOperationStatus.A2L_GENERATION_SUCCESS(a2Lfile.getAbsolutePath()));
			} catch (IOException e) {
				a2lEvent.addMessage(A2lGenerationOperationStatus.A2L_GEN_ERROR_WRITING_A2LFILE(a2Lfile.getAbsolutePath()));
			}
		}
		else {
			// if project doesn't contain any implementations or if any validation error occur while populating pojo model then don't generate the a2l file
			a2lEvent.addMessage(A2lGenerationOperationStatus.A2L_FILE_NOT_GENERATED(fileName));
		}
	}

	/**
	 * Checks every message on the event by comparing severity text, ignoring case.
	 */
	private boolean anyErrors() {
		List<APIOperationStatus> messages = a2lEvent.getMessages();
		for(APIOperationStatus message : messages) {
			if("ERROR".equalsIgnoreCase(message.getSeverityText())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This method writes content to file
	 * @param file : File to write content
	 * @param output : content which to be written to file
	 * @throws IOException 
	 */
	private void writeFile(File file, String output) throws IOException {

		// Skips writing when the file content is unchanged, which leaves the timestamp as it was.
		if (alreadyExistsWithSameContent(file, output)) {
			return;
		}
		Files.mkParentDirs(file);
		FileWriter fw = null;
		try {
			// FileWriter and getBytes both use the platform default charset, so the comparison and
			// the write encode the same way.
			fw = new FileWriter(file);
			fw.write(output);
		} finally {
			// Closes the writer even when the write fails; the IOException still reaches the
			// caller.
			Files.close(fw);
		}
	}
	/**
	 * 
	 * @param file file to be checked
	 * @param expectedContent : to be compared with the existing content.
	 * @return true if file already exist with same content
	 */
	private boolean alreadyExistsWithSameContent(File file, String expectedContent) {

		// A read failure counts as "different", so the file is rewritten.
		if (file.exists()) {
			try {
				byte[] existingContent = Files.read(file);

				if (existingContent != null && Arrays.equals(existingContent, expectedContent.getBytes())) {
					return true;
				}

			} catch (IOException ex) {
			}
		}
		return false;
	}

	/**
	 * This method will return true if any one MC instance is specified in Mc support tab
	 * 
	 * @param implementations : implementation collection
	 * @return : true if any one variable or parameter instance is specified
	 */
	private <T extends IImplementation> boolean isValidImpls(Set<T> implementations) {

		// Returns true as soon as one implementation has at least one variable or parameter
		// instance. Implementations without MC support data are skipped.
		for (T impl : implementations) {
			IMcSupportData mcsupport = impl.getMcSupport();
			if (mcsupport != null) {
				int size = mcsupport.getMcVariableInstances().size() + mcsupport.getMcParameterInstances().size();
				if (size > 0) {
					return true;
				}
			}
		}

		// Reached only when none qualifies, and it posts the message once per call.
		a2lEvent.addMessage(A2lGenerationOperationStatus.A2L_GEN_NO_MC_INSTANCES());
		return false;
	}

	/**
	 *  This method will call for XCP transformer and then write transformer pojo into XCP common aml file format output buffer is. passed to write XCP common aml file
	 * @param isImplemetationsValid : true if implementations are valid
	 * @return : true if any one parameter is configured in IF_DATA 
	 */
	private boolean runTransformerXCP(boolean isImplemetationsValid) {
		A2LGeneratorPushEvent event = getA2lEvent();
		// This module is filled by the transformer and is also the input for the IF_DATA writer.
		A2LModule xcpmodule = A2LModule.createDefaultInstance(event.getProjectName(), "");
		xcpmodule.setProjContainValidDataModel(isImplemetationsValid);

		xcpTransformer = new XCPConfigProvider(event);
		// this method will provide xcp common pojo as well as XCP v2_0 interface interface data pojo into one containers
		xcpTransformer.run(xcpmodule);

		// To generate the xcp files it is required to have at least one xcp parameter is specified in IF_DATA of common data
		if (xcpTransformer.isXCPConfigured()) {
			// Errors posted by the transformer, or earlier, suppress both XCP files, but
			// configuration is still reported as present.
			if(!anyErrors()) {

				StringBuilder amlFileoutput = new StringBuilder();
		
				XCPDefinitionsFileWriter xcpDefinitionsFileWriter=new XCPDefinitionsFileWriter();
		
				amlFileoutput.append(xcpDefinitionsFileWriter.generate(new Object()));
		
				StringBuilder ifDataA2LFileoutput = new StringBuilder();
				
				XCP_v2_0_IF_DATAWriter xcp_v2_0_IF_DATAWriter=new XCP_v2_0_IF_DATAWriter();
		
				ifDataA2LFileoutput.append(xcp_v2_0_IF_DATAWriter.generate(xcpmodule));
		
				// To generate XCP aml and IF_DATA files
				File xcpAMLfile = event.getXCPCommonAMLFile();
		
				File xcpIfDatafile = event.getXCPIFDataA2LFile();
		
				try {
		
					// If the AML write fails, the IF_DATA file is not attempted, and the error
					// message names the IF_DATA path in either case.
					writeFile(xcpAMLfile, amlFileoutput.toString());
		
					writeFile(xcpIfDatafile, ifDataA2LFileoutput.toString());
		
				} catch (IOException ex) {
					event.addMessage(A2lGenerationOperationStatus
							.A2L_GEN_ERROR_WRITING_A2LFILE(a2lEvent.getXCPIFDataA2LFile().getAbsolutePath()));
				}
			}
		} 

		// Returns the configured state even when the files were not written.
		return xcpTransformer.isXCPConfigured();
	}

	/**
	 * 
	 * @return the push event currently processed
	 */
	public A2LGeneratorPushEvent getA2lEvent() {
		return a2lEvent;
	}
}
