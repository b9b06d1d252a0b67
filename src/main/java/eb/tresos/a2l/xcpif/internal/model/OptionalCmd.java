/*
 * Enumerates fifty-three command constants. getAll hands each caller its own fresh, mutable list
 * that holds every constant exactly once, in declaration order.
 */
package eb.tresos.a2l.xcpif.internal.model;

import java.util.ArrayList;
import java.util.Collection;

/**
 * This enumeration type represents list of XCP Optional Commands
 *
 *
 */

public enum OptionalCmd {

  GET_COMM_MODE_INFO,
  GET_ID,
  SET_REQUEST,
  GET_SEED,
  UNLOCK,
  SET_MTA,
  UPLOAD,
  SHORT_UPLOAD,
  BUILD_CHECKSUM,
  TRANSPORT_LAYER_CMD,
  USER_CMD,
  DOWNLOAD,
  DOWNLOAD_NEXT,
  DOWNLOAD_MAX,
  SHORT_DOWNLOAD,
  MODIFY_BITS,
  SET_CAL_PAGE,
  GET_CAL_PAGE,
  GET_PAG_PROCESSOR_INFO,
  GET_SEGMENT_INFO,
  GET_PAGE_INFO,
  SET_SEGMENT_MODE,
  GET_SEGMENT_MODE,
  COPY_CAL_PAGE,
  CLEAR_DAQ_LIST,
  SET_DAQ_PTR,
  WRITE_DAQ,
  SET_DAQ_LIST_MODE,
  GET_DAQ_LIST_MODE,
  START_STOP_DAQ_LIST,
  START_STOP_SYNCH,
  GET_DAQ_CLOCK,
  READ_DAQ,
  GET_DAQ_PROCESSOR_INFO,
  GET_DAQ_RESOLUTION_INFO,
  GET_DAQ_LIST_INFO,
  GET_DAQ_EVENT_INFO,
  FREE_DAQ,
  ALLOC_DAQ,
  ALLOC_ODT,
  ALLOC_ODT_ENTRY,
  PROGRAM_START,
  PROGRAM_CLEAR,
  PROGRAM,
  PROGRAM_RESET,
  GET_PGM_PROCESSOR_INFO,
  GET_SECTOR_INFO,
  PROGRAM_PREPARE,
  PROGRAM_FORMAT,
  PROGRAM_NEXT,
  PROGRAM_MAX,
  PROGRAM_VERIFY,
  WRITE_DAQ_MULTIPLE;

  /**
   *
   * @return all optional commands as collection of enum type
   */
  public static Collection< OptionalCmd > getAll( ) {
    // A new list is built on every call, so a caller may add or remove entries without affecting
    // other callers or later calls.
    Collection< OptionalCmd > optionalCommands = new ArrayList< OptionalCmd >();

    // Entries are added one by one in the same order as the enum declaration, so iterating the
    // result matches values(); a constant added to the enum appears here only if it is also added
    // to this sequence.
    optionalCommands.add( GET_COMM_MODE_INFO );
    optionalCommands.add( GET_ID );
    optionalCommands.add( SET_REQUEST );
    optionalCommands.add( GET_SEED );
    optionalCommands.add( UNLOCK );
    optionalCommands.add( SET_MTA );
    optionalCommands.add( UPLOAD );
    optionalCommands.add( SHORT_UPLOAD );
    optionalCommands.add( BUILD_CHECKSUM );
    optionalCommands.add( TRANSPORT_LAYER_CMD );
    optionalCommands.add( USER_CMD );
    optionalCommands.add( DOWNLOAD );
    optionalCommands.add( DOWNLOAD_NEXT );
    optionalCommands.add( DOWNLOAD_MAX );
    optionalCommands.add( SHORT_DOWNLOAD );
    optionalCommands.add( MODIFY_BITS );
    optionalCommands.add( SET_CAL_PAGE );
    optionalCommands.add( GET_CAL_PAGE );
    optionalCommands.add( GET_PAG_PROCESSOR_INFO );
    optionalCommands.add( GET_SEGMENT_INFO );
    optionalCommands.add( GET_PAGE_INFO );
    optionalCommands.add( SET_SEGMENT_MODE );
    optionalCommands.add( GET_SEGMENT_MODE );
    optionalCommands.add( COPY_CAL_PAGE );
    optionalCommands.add( CLEAR_DAQ_LIST );
    optionalCommands.add( SET_DAQ_PTR );
    optionalCommands.add( WRITE_DAQ );
    optionalCommands.add( SET_DAQ_LIST_MODE );
    optionalCommands.add( GET_DAQ_LIST_MODE );
    optionalCommands.add( START_STOP_DAQ_LIST );
    optionalCommands.add( START_STOP_SYNCH );
    optionalCommands.add( GET_DAQ_CLOCK );
    optionalCommands.add( READ_DAQ );
    optionalCommands.add( GET_DAQ_PROCESSOR_INFO );
    optionalCommands.add( GET_DAQ_RESOLUTION_INFO );
    optionalCommands.add( GET_DAQ_LIST_INFO );
    optionalCommands.add( GET_DAQ_EVENT_INFO );
    optionalCommands.add( FREE_DAQ );
    optionalCommands.add( ALLOC_DAQ );
    optionalCommands.add( ALLOC_ODT );
    optionalCommands.add( ALLOC_ODT_ENTRY );
    // The programming commands from PROGRAM_START to PROGRAM_VERIFY follow the DAQ allocation
    // commands here, just as they are declared.
    optionalCommands.add( PROGRAM_START );
    optionalCommands.add( PROGRAM_CLEAR );
    optionalCommands.add( PROGRAM );
    optionalCommands.add( PROGRAM_RESET );
    optionalCommands.add( GET_PGM_PROCESSOR_INFO );
    optionalCommands.add( GET_SECTOR_INFO );
    optionalCommands.add( PROGRAM_PREPARE );
    optionalCommands.add( PROGRAM_FORMAT );
    optionalCommands.add( PROGRAM_NEXT );
    optionalCommands.add( PROGRAM_MAX );
    optionalCommands.add( PROGRAM_VERIFY );
    // WRITE_DAQ_MULTIPLE is declared last and is also added last, so the result's size equals the
    // number of constants, fifty-three.
    optionalCommands.add( WRITE_DAQ_MULTIPLE );

    // The return type is Collection, so the type itself promises no index access, even though the
    // ArrayList behind it keeps insertion order.
    return optionalCommands;
  }
}
