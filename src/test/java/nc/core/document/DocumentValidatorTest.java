/*
 * Integration tests for DocumentValidator, reusing the seeded types and assertCode of
 * DocumentTypeServiceTest. Helpers build DocumentDetails trees in which each field pairs a
 * structure field id and type with a value and children. A valid document passes without throwing;
 * each rule is checked by the GeneralException code it raises. validate takes one document or a
 * list, and a list must also have unique names.
 */
package nc.core.document;

import static nc.core.document.DocumentTypeServiceTest.CONTRACT;
import static nc.core.document.DocumentTypeServiceTest.MEMO;
import static nc.core.document.DocumentTypeServiceTest.assertCode;
import static nc.core.document.util.enums.DocumentMessagesCodes.*;
import static nc.core.document.util.enums.StructureFieldTypeEnum.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import nc.core.document.impl.components.validators.DocumentValidator;
import nc.core.document.impl.utils.DocumentTypeUtils;
import nc.core.document.util.domain.document.DocumentDetails;
import nc.core.document.util.domain.document.field.DocumentFieldDetails;
import nc.core.document.util.domain.document.field.DocumentFieldValueDetails;
import nc.core.document.util.domain.document.field.FileContentDetails;
import nc.core.document.util.domain.structure.LevelDetails;
import nc.core.document.util.domain.structure.StructureFieldDetails;
import nc.core.document.util.enums.StructureFieldTypeEnum;
import nc.core.systemutil.enums.LocaleEnum;
import nc.core.util.enums.ResourceStatusEnum;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = "spring.jpa.defer-datasource-initialization=true")
class DocumentValidatorTest {

    // seeded by data.sql: level 1 of Contract's structure holds title (1, required, [A-Z].*), caption (2, localized,
    // required, [A-Z].*), kind (3, option sale/lease), scan (4, file .pdf) and address (5) with its required child city (6)
    static final UUID LEASE_7 = UUID.fromString("00000000-0000-0000-0000-0000000000d1");
    /**
     * LEASE_7 is a seeded Contract document named Lease 7 and MEMO_DOCUMENT the one document of
     * Memo; the batch and singleton tests rely on both.
     */
    static final UUID MEMO_DOCUMENT = UUID.fromString("00000000-0000-0000-0000-0000000000d2");

    @Autowired
    private DocumentValidator documentValidator;

    /**
     * Pairs a structure field, given only by id and type, with a value and child fields; the
     * validator looks the id up in the level.
     */
    static DocumentFieldDetails field(Integer id, StructureFieldTypeEnum type, DocumentFieldValueDetails value, DocumentFieldDetails... children) {
        return new DocumentFieldDetails(new StructureFieldDetails(id, type), value, List.of(children));
    }

    static DocumentFieldDetails text(Integer id, String value, DocumentFieldDetails... children) {
        // Field 3 is the option field, so it gets OPTION_SELECT; the null test comes first because
        // comparing a null Integer with 3 would unbox it and throw.
        return field(id, id == null || id != 3 ? STRING : OPTION_SELECT, new DocumentFieldValueDetails(value, null, null), children);
    }

    static DocumentFieldDetails caption(Map<LocaleEnum, String> values) {
        return field(2, LOCALIZED_STRING, new DocumentFieldValueDetails(null, values, null));
    }

    static DocumentFieldDetails scan(String filename) {
        return field(4, FILE_CONTENT, new DocumentFieldValueDetails(null, null, new FileContentDetails(filename)));
    }

    static DocumentDetails document(UUID uuid, String name, UUID type, Integer level, DocumentFieldDetails... fields) {
        // The type is a uuid-only reference; a null type or level stays null so corrupted input
        // can be built, and status is always ACTIVE.
        return new DocumentDetails(uuid, name, type == null ? null : DocumentTypeUtils.toDetails(DocumentTypeUtils.newEntity(type)),
                level == null ? null : new LevelDetails(level), List.of(fields), ResourceStatusEnum.ACTIVE);
    }

    /**
     * A new Contract document at level 1 whose required title and caption already pass, so each
     * test adds only the field it exercises.
     */
    static DocumentDetails contract(String name, DocumentFieldDetails... extraFields) {
        List<DocumentFieldDetails> fields = new ArrayList<>(List.of(text(1, "Lease 9"), caption(Map.of(LocaleEnum.EN, "Hello"))));
        fields.addAll(List.of(extraFields));
        return document(null, name, CONTRACT, 1, fields.toArray(new DocumentFieldDetails[0]));
    }

    @Test
    void validateOneDocument() {
        // Every rule satisfied: option sale, a .pdf scan and an address with its required city.
        documentValidator.validate(contract("Lease 9", text(3, "sale"), scan("lease.pdf"), text(5, "Main st", text(6, "Riga"))));

        // An existing Memo document, so the singleton rule allows it; a RU-only caption passes and
        // the blank name is accepted.
        DocumentDetails memo = document(MEMO_DOCUMENT, " ", MEMO, 1, text(1, "Memo"), caption(Map.of(LocaleEnum.RU, "Privet")));
        documentValidator.validate(memo);
        // validate writes the generated name into the passed object.
        assertEquals("Memo", memo.getName());
    }

    @Test
    void typeAndLevelMustExistAndMatch() {
        assertCode(DOC_DocumentIsCorrupted, () -> documentValidator.validate(document(null, "A", null, 1)));
        assertCode(DOC_DocumentIsCorrupted, () -> documentValidator.validate(document(null, "A", UUID.randomUUID(), 1)));
        assertCode(DOC_DocumentIsCorrupted, () -> documentValidator.validate(document(null, "A", CONTRACT, null)));
        assertCode(DOC_DocumentIsCorrupted, () -> documentValidator.validate(document(null, "A", CONTRACT, 99)));
        // Level 2 is rejected like the unknown 99, with one code for every mismatch.
        assertCode(DOC_DocumentIsCorrupted, () -> documentValidator.validate(document(null, "A", CONTRACT, 2)));
    }

    @Test
    void nameIsRequiredUnlessAuto() {
        // Contract does not name documents automatically, so an empty name fails.
        assertCode(DOC_DocumentNameIsRequired, () -> documentValidator.validate(contract("")));
    }

    @Test
    void requiredFieldsAndLocales() {
        assertCode(DOC_DocumentFieldValueIsRequired, () -> documentValidator.validate(document(null, "A", CONTRACT, 1, text(1, "Lease"))));
        // A blank title counts as missing, reported before its pattern would fail.
        assertCode(DOC_DocumentFieldValueIsRequired, () -> documentValidator.validate(document(null, "A", CONTRACT, 1,
                text(1, " "), caption(Map.of(LocaleEnum.EN, "Hello")))));
        // Field 5 carries both a string and a RU map; the test expects that mix to be reported as
        // a missing value.
        assertCode(DOC_DocumentFieldValueIsRequired, () -> documentValidator.validate(document(null, "A", CONTRACT, 1,
                text(1, "Lease"), caption(Map.of(LocaleEnum.EN, "Hello")),
                field(5, STRING, new DocumentFieldValueDetails("Main st", Map.of(LocaleEnum.RU, "Glavnaya"), null), text(6, "Riga")))));
        // A null field id or an id outside the level, such as 7, marks the structure corrupted.
        assertCode(STRUCT_StructureFieldsAreCorrupted, () -> documentValidator.validate(contract("A", text(null, "x"))));
        assertCode(STRUCT_StructureFieldsAreCorrupted, () -> documentValidator.validate(contract("A", text(7, "x"))));
    }

    @Test
    void fileExtensionsAndOptions() {
        assertCode(STRUCT_InvalidFileExtension, () -> documentValidator.validate(contract("A", scan("lease.doc"))));
        // rent is neither sale nor lease.
        assertCode(STRUCT_InvalidOption, () -> documentValidator.validate(contract("A", text(3, "rent"))));
    }

    @Test
    void valuesMatchPattern() {
        assertCode(DOC_DocumentFieldValueDoesNotMatchPattern, () -> documentValidator.validate(document(null, "A", CONTRACT, 1,
                text(1, "lease"), caption(Map.of(LocaleEnum.EN, "Hello")))));
        // The pattern applies to each localized caption value too.
        assertCode(DOC_DocumentFieldValueDoesNotMatchPattern, () -> documentValidator.validate(document(null, "A", CONTRACT, 1,
                text(1, "Lease"), caption(Map.of(LocaleEnum.EN, "hello")))));
    }

    @Test
    void childFieldsAreValidated() {
        // Leaving out the child, or sending it empty, still trips the city's required rule.
        assertCode(DOC_DocumentFieldValueIsRequired, () -> documentValidator.validate(contract("A", text(5, "Main st"))));
        assertCode(DOC_DocumentFieldValueIsRequired, () -> documentValidator.validate(contract("A", text(5, "Main st", text(6, "")))));
        // Field 1 nested under address is not one of its children.
        assertCode(STRUCT_StructureFieldsAreCorrupted, () -> documentValidator.validate(contract("A", text(5, "Main st", text(1, "Riga")))));
    }

    @Test
    void singletonTypeHasOneDocument() {
        // A second, new Memo document breaks the singleton rule though its fields are valid.
        assertCode(DOC_IsSingleton, () -> documentValidator.validate(document(null, "Memo 2", MEMO, 1,
                text(1, "Memo"), caption(Map.of(LocaleEnum.EN, "Hi")))));
    }

    @Test
    void validateBatchWithUniqueNames() {
        // Two fresh names pass, and LEASE_7 may keep its own name.
        documentValidator.validate(List.of(contract("Lease 9"), contract("Sale 3"),
                document(LEASE_7, "Lease 7", CONTRACT, 1, text(1, "Lease 7"), caption(Map.of(LocaleEnum.EN, "Hi")))));
        // A new document may not take a stored document's name, nor one repeated in the same
        // batch.
        assertCode(DOC_DocumentNameMustBeUnique, () -> documentValidator.validate(List.of(contract("Lease 9"), contract("Lease 7"))));
        assertCode(DOC_DocumentNameMustBeUnique, () -> documentValidator.validate(List.of(contract("Lease 9"), contract("Lease 9"))));
    }
}
