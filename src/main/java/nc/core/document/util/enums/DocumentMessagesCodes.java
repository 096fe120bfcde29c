/*
 * Message codes grouped by prefix DOCTYPE_, DOC_ and STRUCT_. GeneralException accepts any enum
 * constant as its code, so one of these can travel with a thrown error next to its text.
 */
package nc.core.document.util.enums;

public enum DocumentMessagesCodes {
    DOCTYPE_NameAlreadyTaken,
    DOCTYPE_NameRequired,
    DOCTYPE_StructureRequired,
    DOCTYPE_CanHaveOnlyOneDocument,
    DOCTYPE_DocumentExist,
    DOCTYPE_DocumentTypeNotFound,
    DOCTYPE_NoAccess,
    DOC_DocumentNameIsRequired,
    DOC_DocumentIsCorrupted,
    DOC_IsSingleton,
    DOC_DocumentFieldValueIsRequired,
    DOC_DocumentNameMustBeUnique,
    DOC_DocumentFieldValueDoesNotMatchPattern,
    STRUCT_StructureFieldsAreCorrupted,
    STRUCT_InvalidFileExtension,
    STRUCT_InvalidOption
}
